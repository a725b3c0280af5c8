/*
 * Drives the chapter list, the special chapters' list and a chapter's proverb list through
 * Robolectric. Each test seeds progress, then checks subtitles, seal backgrounds, which clicks
 * start an activity and whether the screen finishes. The assertions fix the unlock rules: normal
 * chapters open by total proverbs solved, and the special list stays locked at 19 solved but opens
 * at 20. Each special chapter opens by special proverbs solved.
 */
package solvano.refranesquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chapter list, the special chapters' list and a chapter's proverb list. */
@RunWith(RobolectricTestRunner.class)
public class ListasDeCapitulosTest {

    /**
     * Reads the text of a TextView by id from any activity.
     */
    static String texto(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listaMuestraProgresoSelloYBloqueos() {
        Util.resolver(1, 20);
        Util.resolver(2, 3);
        ListaDeCapitulos lista = Robolectric.buildActivity(ListaDeCapitulos.class).setup().get();
        // The four spaces between the label and the count are part of the expected text.
        assertEquals("Completados    20/20", texto(lista, R.id.subtitulo_c1));
        assertEquals(R.drawable.capitulo_lista_fondo_sello, Util.fondo(lista.findViewById(R.id.fondo1)));
        assertEquals("Completados    3/20", texto(lista, R.id.subtitulo_c2));
        assertEquals(0, Util.fondo(lista.findViewById(R.id.fondo2)));
        assertEquals("Completados    0/20", texto(lista, R.id.subtitulo_c3));
        // With 23 solved, chapter 4 asks for 17 more, so it opens at 40. Chapter 21 asks for 357
        // more, so it opens at 380.
        assertEquals("Completa 17 refranes más\npara desbloquear este capítulo", texto(lista, R.id.subtitulo_c4));
        assertEquals("Completa 357 refranes más\npara desbloquear este capítulo", texto(lista, R.id.subtitulo_c21));

        // A locked chapter's click starts nothing and leaves the list open.
        lista.findViewById(R.id.fondo4).performClick();
        assertNull(Util.iniciada(lista));
        assertFalse(lista.isFinishing());

        // An open chapter stores its number under "Capitulo" and hands over to the proverb list,
        // finishing this screen.
        lista.findViewById(R.id.fondo3).performClick();
        assertEquals(3, Util.prefs("Capitulos").getInt("Capitulo", 0));
        assertEquals(Capitulo_lista_preguntas.class.getName(), Util.iniciada(lista));
        assertTrue(lista.isFinishing());
    }

    @Test
    public void capitulosEspecialesSeAbrenConVeinteAciertos() {
        Util.resolver(1, 19);
        ListaDeCapitulos lista = Robolectric.buildActivity(ListaDeCapitulos.class).setup().get();
        MainActivityTest.boton(lista, "Capítulos especiales").performClick();
        // The expected outcome is the "Bloqueado" title and no started activity.
        assertEquals("Bloqueado", Util.titulo());
        assertNull(Util.iniciada(lista));

        Util.resolver(1, 20);
        lista = Robolectric.buildActivity(ListaDeCapitulos.class).setup().get();
        MainActivityTest.boton(lista, "Capítulos especiales").performClick();
        assertEquals(Lista_Capitulos_Especiales.class.getName(), Util.iniciada(lista));

        lista = Robolectric.buildActivity(ListaDeCapitulos.class).setup().get();
        lista.onBackPressed();
        assertEquals(MainActivity.class.getName(), Util.iniciada(lista));
        assertTrue(lista.isFinishing());
    }

    @Test
    public void especialesMuestranProgresoYSeAbrenSegunAciertosEspeciales() {
        Util.resolver(1, 19);
        Lista_Capitulos_Especiales lista = Robolectric.buildActivity(Lista_Capitulos_Especiales.class).setup().get();
        // With 19 normal proverbs solved, the first special chapter asks for 1 more, so it opens
        // at 20.
        assertEquals("Completa 1 refranes más\npara desbloquear este capítulo", texto(lista, R.id.subtitulo_c1));
        lista.findViewById(R.id.fondo1).performClick();
        assertNull(Util.iniciada(lista));

        Util.resolver(1, 20);
        Util.resolver(9991, 20);
        Util.resolver(9992, 5);
        lista = Robolectric.buildActivity(Lista_Capitulos_Especiales.class).setup().get();
        assertEquals("Completados    20/20", texto(lista, R.id.subtitulo_c1));
        assertEquals(R.drawable.capitulo_lista_fondo_sello, Util.fondo(lista.findViewById(R.id.fondo1)));
        assertEquals("Completados    5/20", texto(lista, R.id.subtitulo_c2));
        // Special chapter 3 counts only special proverbs. 20 + 5 = 25 are solved and it asks for 5
        // more, so it opens at 30, and its click still starts nothing.
        assertEquals("Completa 5 refranes especiales más\npara desbloquear este capítulo", texto(lista, R.id.subtitulo_c3));
        lista.findViewById(R.id.fondo3).performClick();
        assertNull(Util.iniciada(lista));
        lista.findViewById(R.id.fondo2).performClick();
        // Special chapters are stored under their 999x numbers, here 9992.
        assertEquals(9992, Util.prefs("Capitulos").getInt("Capitulo", 0));
        assertEquals(Capitulo_lista_preguntas.class.getName(), Util.iniciada(lista));
        assertTrue(lista.isFinishing());

        lista = Robolectric.buildActivity(Lista_Capitulos_Especiales.class).setup().get();
        MainActivityTest.boton(lista, "Atrás").performClick();
        assertEquals(MainActivity.class.getName(), Util.iniciada(lista));
    }

    @Test
    public void listaDeRefranesMarcaLosResueltosYAbreElElegido() {
        Util.elegir(5, 1);
        Util.resolver(5, 3);
        Capitulo_lista_preguntas refranes = Robolectric.buildActivity(Capitulo_lista_preguntas.class).setup().get();
        assertEquals("Capítulo 5", texto(refranes, R.id.titulo));
        // Entries are found by their visible label. The solved "Refrán 3" carries the seal, and
        // the unsolved "Refrán 4" is expected to report 0.
        assertEquals(R.drawable.capitulo_lista_fondo_sello, Util.fondo(Util.vistaConTexto(refranes.lista, "Refrán 3")));
        assertEquals(0, Util.fondo(Util.vistaConTexto(refranes.lista, "Refrán 4")));

        Util.vistaConTexto(refranes.lista, "Refrán 17").performClick();
        // The tag of "Refrán 17" must hold 17.
        assertEquals(17, Util.prefs("Capitulos").getInt("refran", 0));
        assertEquals(Pregunta_individual.class.getName(), Util.iniciada(refranes));
        assertTrue(refranes.isFinishing());

        refranes = Robolectric.buildActivity(Capitulo_lista_preguntas.class).setup().get();
        refranes.onBackPressed();
        // 5 is not above 9990, so back leads to the normal chapter list.
        assertEquals(ListaDeCapitulos.class.getName(), Util.iniciada(refranes));
        assertTrue(refranes.isFinishing());
    }

    @Test
    public void listaDeRefranesEspecialesVuelveALosEspeciales() {
        Util.elegir(9993, 1);
        Capitulo_lista_preguntas refranes = Robolectric.buildActivity(Capitulo_lista_preguntas.class).setup().get();
        // 9993 - 9990 = 3 gives the special title, and back goes to the special chapters' list.
        assertEquals("Capítulo especial 3", texto(refranes, R.id.titulo));
        MainActivityTest.boton(refranes, "Atrás").performClick();
        assertEquals(Lista_Capitulos_Especiales.class.getName(), Util.iniciada(refranes));
    }
}
