/*
 * Tests the home menu: the first-run warning and its help path, the screen each button starts, the
 * click sound and the audio option, and the exit confirmation. Buttons are found by their visible
 * text, so renaming a label breaks these tests and the other classes that reuse boton.
 */
package solvano.refranesquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home menu, as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Casts the view found by text to Button, so a label carried by some other view type throws
     * ClassCastException.
     */
    static Button boton(android.app.Activity a, String texto) {
        return (Button) Util.vistaConTexto(a.getWindow().getDecorView(), texto);
    }

    @Test
    public void primeraEjecucionMuestraElAvisoUnaSolaVezYSuAyudaAbreAyuda() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Usuario Premium?", shadowOf(aviso).getTitle().toString());
        aviso.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the dialog click before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent ayuda = shadowOf(menu).getNextStartedActivity();
        assertEquals(Ayuda.class.getName(), ayuda.getComponent().getClassName());
        // From the first-run warning, help opens with "no_volver", which Ayuda does not treat as a
        // return to Pistas.
        assertEquals("no_volver", ayuda.getStringExtra("volver_a_pistas"));

        // Clearing the recorded dialogs lets the second launch show that the warning appears only
        // the first time.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void cadaBotonAbreSuPantallaConElClic() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        boton(menu, "Ayuda").performClick();
        Intent ayuda = shadowOf(menu).getNextStartedActivity();
        assertEquals(Ayuda.class.getName(), ayuda.getComponent().getClassName());
        // The menu's own help button passes "nada", which also does not return to Pistas.
        assertEquals("nada", ayuda.getStringExtra("volver_a_pistas"));
        boton(menu, "Estadísticas").performClick();
        assertEquals(Estadisticas.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        boton(menu, "Opciones").performClick();
        assertEquals(Opciones.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // The first three buttons leave the menu open; only "Jugar" finishes it.
        assertFalse(menu.isFinishing());
        boton(menu, "Jugar").performClick();
        assertEquals(ListaDeCapitulos.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
        // The SoundPool shadow records played raw resources, which shows the click went through
        // SoundManager.
        assertTrue(shadowOf(menu.snd.sndPool).wasResourcePlayed(R.raw.audio_clic2));
    }

    @Test
    public void sinSonidoNoSuenaElClic() {
        // Stored before the activity is built, so the click already reads audio as off.
        Util.prefs("Opciones").edit().putBoolean("audio", false).commit();
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        boton(menu, "Opciones").performClick();
        assertFalse(shadowOf(menu.snd.sndPool).wasResourcePlayed(R.raw.audio_clic2));
    }

    @Test
    public void atrasPreguntaSiSalir() {
        // Marks the first run as done, so the latest dialog after back is the exit question and
        // not the warning.
        Util.prefs("Primera_ejecucion").edit().putBoolean("primera", false).commit();
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.onBackPressed();
        AlertDialog salir = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("¿Salir de la aplicación?", shadowOf(salir).getMessage().toString());
        // The negative button keeps the menu open. The positive button on a second dialog finishes
        // it.
        salir.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }
}
