/*
 * Tests the proverb screen. It covers which typed forms count as the answer, what is stored and
 * counted per attempt, the points and dialogs at milestones, the ends of a chapter for previous
 * and next, navigation and the share intents. The static helpers read resources and preferences
 * and are reused by ContenidoTest, PistasTest and OtrasPantallasTest.
 */
package solvano.refranesquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The proverb screen: checking the answer, its rewards, moving and sharing. */
@RunWith(RobolectricTestRunner.class)
public class PreguntaIndividualTest {

    /**
     * Index 0 is the unused slot, so proverbs 1 to 20 map straight to indexes.
     */
    static String respuesta(int arrayId, int refran) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(arrayId)[refran];
    }

    static Pregunta_individual abrir(int capitulo, int refran) {
        Util.elegir(capitulo, refran);
        return Robolectric.buildActivity(Pregunta_individual.class).setup().get();
    }

    /**
     * Returns the activity so callers can check its views after the check button is pressed.
     */
    static Pregunta_individual responder(int capitulo, int refran, String texto) {
        Pregunta_individual p = abrir(capitulo, refran);
        p.et_respuesta.setText(texto);
        p.comprobar.performClick();
        return p;
    }

    /**
     * 1 means solved; 0 means never solved.
     */
    static int resuelto(int capitulo, int refran) {
        return Util.prefs("RespuestasCap" + capitulo).getInt(String.valueOf(refran), 0);
    }

    static int puntos() {
        // Defaults to 10 when the key is absent, the starting balance the other tests build on.
        return Util.prefs("PuntosDePista").getInt("puntosdisponibles", 10);
    }

    /**
     * Formats each shown dialog as "title: message" in the order shown, so a whole sequence can be
     * compared.
     */
    static List<String> titulosDeDialogos() {
        List<String> titulos = new ArrayList<>();
        for (Dialog d : ShadowAlertDialog.getShownDialogs()) {
            titulos.add(shadowOf((AlertDialog) d).getTitle() + ": " + shadowOf((AlertDialog) d).getMessage());
        }
        return titulos;
    }

    @Test
    public void respuestaCorrectaEnSusFormasAceptadasQuedaResueltaYCuenta() {
        String r = respuesta(R.array.respuestas_cap1, 2);
        String capital = r.substring(0, 1).toUpperCase() + r.substring(1);
        // Exact text, a capital first letter with a leading space, all upper case with a trailing
        // space, and one space on both sides are all accepted. Case and a single surrounding space
        // are therefore ignored.
        String[] formas = {r, " " + capital, r.toUpperCase() + " ", " " + r + " "};
        for (int i = 0; i < formas.length; i++) {
            // Cleared before each form, so each form must solve the proverb on its own.
            Util.prefs("RespuestasCap1").edit().clear().commit();
            Pregunta_individual p = responder(1, 2, formas[i]);
            assertEquals(formas[i], 1, resuelto(1, 2));
            assertEquals(View.VISIBLE, p.imagen_correcto.getVisibility());
            assertEquals(View.INVISIBLE, p.comprobar.getVisibility());
            assertTrue(shadowOf(p.snd.sndPool).wasResourcePlayed(R.raw.snd_correcto));
        }
        // Each of the four correct answers counts as an attempt.
        assertEquals(4, Util.prefs("estadisticas").getInt("intentos", 0));

        Pregunta_individual p = abrir(1, 2);
        assertEquals(r, p.et_respuesta.getText().toString());
        assertEquals(View.INVISIBLE, p.comprobar.getVisibility());
        assertEquals(View.VISIBLE, p.compartir_refran.getVisibility());
    }

    @Test
    public void respuestaIncorrectaBorraElCampoYVaciaNoCuenta() {
        String r = respuesta(R.array.respuestas_cap1, 2);
        // Two trailing spaces, an extra leading letter and a missing first letter are all
        // rejected, and each rejection clears the field.
        for (String mala : new String[] {r + "  ", "x" + r, r.substring(1)}) {
            Pregunta_individual p = responder(1, 2, mala);
            assertEquals("", p.et_respuesta.getText().toString());
            assertEquals(View.INVISIBLE, p.imagen_correcto.getVisibility());
            assertTrue(shadowOf(p.snd.sndPool).wasResourcePlayed(R.raw.snd_error));
        }
        assertEquals(0, resuelto(1, 2));
        assertEquals(3, Util.prefs("estadisticas").getInt("intentos", 0));

        // An empty answer is not counted.
        responder(1, 2, "");
        assertEquals(3, Util.prefs("estadisticas").getInt("intentos", 0));

        // Special chapters count under "intentos_especiales" and leave "intentos" alone.
        responder(9991, 1, "nada");
        assertEquals(1, Util.prefs("estadisticas").getInt("intentos_especiales", 0));
        assertEquals(3, Util.prefs("estadisticas").getInt("intentos", 0));
    }

    @Test
    public void completarCapituloYCadaVeinteAciertosDanPuntosYAvisos() {
        Util.resolver(1, 4);
        // The fifth proverb solved in chapter 1 unlocks chapter 2 with one dialog and no points.
        responder(1, 5, respuesta(R.array.respuestas_cap1, 5));
        assertEquals(10, puntos());
        assertEquals("[Nuevo capítulo disponible !: Has completado 5 refranes. Ahora puedes acceder al capítulo 2]",
                titulosDeDialogos().toString());

        ShadowDialog.reset();
        Util.resolver(1, 19);
        responder(1, 20, respuesta(R.array.respuestas_cap1, 20));
        // From the starting 10, the twentieth proverb adds 10 + 5 = 15, and four dialogs appear in
        // the order checked below.
        assertEquals(10 + 10 + 5, puntos());
        List<String> avisos = titulosDeDialogos();
        assertEquals(4, avisos.size());
        assertTrue(avisos.get(0).startsWith("¡¡ Capítulo completado !!"));
        assertTrue(avisos.get(1).startsWith("¡¡ Enhorabuena !!"));
        assertTrue(avisos.get(2).endsWith("acceder al capítulo 3"));
        assertTrue(avisos.get(3).startsWith("Capítulos especiales disponibles !"));

        ShadowDialog.reset();
        Util.resolver(9991, 9);
        responder(9991, 10, respuesta(R.array.respuestas_cap9991, 10));
        // The tenth special proverb unlocks special chapter 2 without points, so the balance stays
        // at 25.
        assertEquals(25, puntos());
        assertTrue(titulosDeDialogos().toString().contains("refranes especiales. Ahora puedes acceder al capítulo 2"));
    }

    @Test
    public void anteriorYSiguienteCambianDeRefranEnLosExtremos() {
        Pregunta_individual p = abrir(2, 1);
        // The first proverb hides the previous button, and the twentieth hides the next one.
        assertEquals(View.INVISIBLE, p.boton_anterior.getVisibility());
        assertEquals("Refrán  1", p.titulo.getText().toString());
        assertEquals(respuesta(R.array.preguntas_cap2, 1), p.pregunta.getText().toString());
        p.boton_siguiente.performClick();
        // Next stores refran + 1, starts this same activity again and finishes the current one.
        assertEquals(2, Util.prefs("Capitulos").getInt("refran", 0));
        assertEquals(Pregunta_individual.class.getName(), Util.iniciada(p));
        assertTrue(p.isFinishing());

        p = abrir(2, 20);
        assertEquals(View.INVISIBLE, p.boton_siguiente.getVisibility());
        p.boton_anterior.performClick();
        assertEquals(19, Util.prefs("Capitulos").getInt("refran", 0));
    }

    @Test
    public void botonesLlevanALaListaAlMenuYAPistas() {
        Pregunta_individual p = abrir(3, 4);
        MainActivityTest.boton(p, "Pistas").performClick();
        assertEquals(Pistas.class.getName(), Util.iniciada(p));
        // Pistas opens without finishing the proverb screen. Back goes to the chapter's list and
        // finishes.
        assertFalse(p.isFinishing());
        MainActivityTest.boton(p, "Inicio").performClick();
        assertEquals(MainActivity.class.getName(), Util.iniciada(p));
        p = abrir(3, 4);
        p.onBackPressed();
        assertEquals(Capitulo_lista_preguntas.class.getName(), Util.iniciada(p));
        assertTrue(p.isFinishing());
    }

    @Test
    public void pedirAyudaCompartirYRemitente() {
        Pregunta_individual p = abrir(13, 2);
        String remitente = respuesta(R.array.usuarios_cap13, 2);
        assertFalse(remitente.isEmpty());
        // Proverb 2 of chapter 13 has a sender, shown after "Enviado por:\n". Proverb 1 has an
        // empty sender and leaves the label empty.
        assertEquals("Enviado por:\n" + remitente, p.nombre_usuario.getText().toString());
        p.ayuda_refran.performClick();
        Intent ayuda = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ayuda.getAction());
        String texto = ayuda.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(texto.contains(respuesta(R.array.preguntas_cap13, 2)));
        // The help request shares the question without the solution. After a correct answer,
        // sharing adds "Solución: " and the answer.
        assertFalse(texto.contains("Solución"));

        p = abrir(13, 1);
        assertEquals("", respuesta(R.array.usuarios_cap13, 1));
        assertEquals("", p.nombre_usuario.getText().toString());
        p.et_respuesta.setText(respuesta(R.array.respuestas_cap13, 1));
        p.comprobar.performClick();
        p.compartir_refran.performClick();
        texto = shadowOf(p).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(texto.contains("Solución: " + respuesta(R.array.respuestas_cap13, 1)));
    }
}
