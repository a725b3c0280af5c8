/*
 * Tests the hint screen. Each hint is bought by clicking its button and accepting the
 * confirmation, its cost comes out of the stored points, and a bought hint stays shown when the
 * screen is reopened. abrir and comprar are reused by ContenidoTest.
 */
package solvano.refranesquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Buying hints with hint points, and what happens without enough of them. */
@RunWith(RobolectricTestRunner.class)
public class PistasTest {

    static Pistas abrir(int capitulo, int refran) {
        Util.elegir(capitulo, refran);
        return Robolectric.buildActivity(Pistas.class).setup().get();
    }

    static void comprar(View boton) {
        boton.performClick();
        Util.pulsarEnDialogo(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void cadaPistaSePagaSeGuardaYSeMuestraAlVolver() {
        String r = PreguntaIndividualTest.respuesta(R.array.respuestas_cap4, 6);
        String desordenada = PreguntaIndividualTest.respuesta(R.array.pistas_cap4, 6);
        Pistas pistas = abrir(4, 6);
        // With nothing stored, the screen shows 10 points.
        assertEquals("10", pistas.numpuntos.getText().toString());
        comprar(pistas.bt_pista1);
        // Hint 1 is the answer's length padded with two spaces on each side, such as "  6 Letras
        // " for a six-letter answer. It costs 1 point, taking the balance from 10 to 9.
        assertEquals("  " + r.length() + " Letras  ", pistas.pista1.getText().toString());
        assertEquals(9, PreguntaIndividualTest.puntos());
        comprar(pistas.bt_pista2);
        // Hint 2 shows the first and last letters around three underscores and costs 3 (9 to 6).
        // Hint 3 shows the scrambled pistas entry and costs 5, leaving 1 point and 9 used.
        assertEquals("  " + r.charAt(0) + "___" + r.charAt(r.length() - 1) + "  ", pistas.pista2.getText().toString());
        assertEquals(6, PreguntaIndividualTest.puntos());
        comprar(pistas.bt_pista3);
        assertEquals("  " + desordenada + "  ", pistas.pista3.getText().toString());
        assertEquals("1", pistas.numpuntos.getText().toString());
        assertEquals(9, Util.prefs("PuntosDePista").getInt("puntosusados", 0));
        assertEquals(1, Util.prefs("PistasCap4Refran6").getInt("pista3", 0));

        // When reopened, bought hints show without padding and their buttons are hidden. Proverb 7
        // keeps its own record, so its first button is still visible.
        pistas = abrir(4, 6);
        assertEquals(View.INVISIBLE, pistas.bt_pista1.getVisibility());
        assertEquals(View.VISIBLE, pistas.pista2.getVisibility());
        assertEquals(desordenada, pistas.pista3.getText().toString());
        assertEquals(View.VISIBLE, abrir(4, 7).bt_pista1.getVisibility());
    }

    @Test
    public void sinPuntosSuficientesAvisaYSuAyudaVuelveAPistas() {
        // 4 points is one short of hint 3's cost of 5.
        Util.prefs("PuntosDePista").edit().putInt("puntosdisponibles", 4).commit();
        Pistas pistas = abrir(1, 1);
        comprar(pistas.bt_pista3);
        assertEquals("No se puede mostrar", Util.titulo());
        assertEquals(4, PreguntaIndividualTest.puntos());
        assertEquals(View.VISIBLE, pistas.bt_pista3.getVisibility());
        assertEquals(0, Util.prefs("PistasCap1Refran1").getInt("pista3", 0));

        // The refusal's negative button opens help with "volver", so Ayuda will reopen Pistas, and
        // Pistas finishes.
        Util.pulsarEnDialogo(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("volver", org.robolectric.Shadows.shadowOf(pistas).getNextStartedActivity().getStringExtra("volver_a_pistas"));
        assertTrue(pistas.isFinishing());
    }
}
