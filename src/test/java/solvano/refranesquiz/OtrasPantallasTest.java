/*
 * Covers statistics, options, help and sending a proverb. Each test seeds preferences, builds the
 * activity with Robolectric and checks texts, backgrounds, stored values and started intents.
 * Robolectric gives each test a fresh application, so stored values do not carry over between
 * tests.
 */
package solvano.refranesquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Statistics, options, help and sending a proverb. */
@RunWith(RobolectricTestRunner.class)
public class OtrasPantallasTest {

    @Test
    public void estadisticasSeCalculanDeLosDatosGuardados() {
        Util.resolver(1, 20);
        Util.resolver(2, 5);
        Util.resolver(9991, 10);
        Util.prefs("estadisticas").edit().putInt("intentos", 50).commit();
        Util.prefs("PuntosDePista").edit().putInt("puntosdisponibles", 7).putInt("puntosusados", 8).commit();
        Estadisticas e = Robolectric.buildActivity(Estadisticas.class).setup().get();
        // Worked from the seeded data: 20 + 5 = 25 normal proverbs of 21 × 20 = 420, and 25 hits
        // over 50 attempts give "50 %". 10 special proverbs of 6 × 20 = 120. "7" and "8" come
        // straight from the two hint counters.
        String[] esperado = {"25 de 420", "50", "50 %", "3 de 21", "1 de 21", "10 de 120", "0", "-", "2 de 6", "0 de 6", "7", "8", "No"};
        // Views are checked in the same order as the expected strings, so the two arrays must stay
        // aligned.
        TextView[] vistas = {e.tv2, e.tv4, e.tv6, e.tv8, e.tv10, e.tv92, e.tv94, e.tv96, e.tv98, e.tv910, e.tv_p2, e.tv_p4, e.tv2_v};
        for (int i = 0; i < vistas.length; i++) {
            assertEquals(esperado[i], vistas[i].getText().toString());
        }
    }

    @Test
    public void sonidoYVibracionCambianConSuFondo() {
        Opciones o = Robolectric.buildActivity(Opciones.class).setup().get();
        // With nothing stored, both options start on.
        assertEquals(R.drawable.boton_sonido_on, Util.fondo(o.boton_sonido));
        assertEquals(R.drawable.boton_vibrar_on, Util.fondo(o.boton_vibrar));
        o.boton_sonido.performClick();
        o.boton_vibrar.performClick();
        assertEquals(R.drawable.boton_sonido_off, Util.fondo(o.boton_sonido));
        assertEquals(R.drawable.boton_vibrar_off, Util.fondo(o.boton_vibrar));
        assertEquals(false, Util.prefs("Opciones").getBoolean("audio", true));
        assertEquals(false, Util.prefs("Opciones").getBoolean("vibrar", true));

        // A new activity reads the stored off state, so the sound button shows off from creation.
        o = Robolectric.buildActivity(Opciones.class).setup().get();
        assertEquals(R.drawable.boton_sonido_off, Util.fondo(o.boton_sonido));
        o.boton_vibrar.performClick();
        assertEquals(R.drawable.boton_vibrar_on, Util.fondo(o.boton_vibrar));
        Vibrator v = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // Turning vibration back on is expected to vibrate for 250 ms.
        assertEquals(250, shadowOf(v).getMilliseconds());
    }

    @Test
    public void reiniciarBorraTodoTrasConfirmar() {
        Util.resolver(3, 20);
        Util.resolver(9996, 2);
        Util.prefs("PuntosDePista").edit().putInt("puntosdisponibles", 2).putInt("puntosusados", 9).commit();
        Util.prefs("PistasCap3Refran5").edit().putInt("pista2", 1).commit();
        Util.prefs("estadisticas").edit().putInt("intentos", 40).putInt("intentos_especiales", 3).commit();
        Util.prefs("Extras").edit().putInt("valorar", 1).commit();
        Opciones o = Robolectric.buildActivity(Opciones.class).setup().get();
        MainActivityTest.boton(o, "Reiniciar el juego").performClick();
        // Cancelling the confirmation leaves the solved proverb in place.
        Util.pulsarEnDialogo(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, Util.prefs("RespuestasCap3").getInt("20", 0));

        MainActivityTest.boton(o, "Reiniciar el juego").performClick();
        Util.pulsarEnDialogo(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, Util.prefs("RespuestasCap3").getInt("20", 0));
        assertEquals(0, Util.prefs("RespuestasCap9996").getInt("1", 0));
        // puntos() defaults to 10, so this holds whether reset stores 10 or removes the key.
        assertEquals(10, PreguntaIndividualTest.puntos());
        assertEquals(0, Util.prefs("PuntosDePista").getInt("puntosusados", 0));
        assertEquals(0, Util.prefs("PistasCap3Refran5").getInt("pista2", 0));
        assertEquals(0, Util.prefs("estadisticas").getInt("intentos", 0) + Util.prefs("estadisticas").getInt("intentos_especiales", 0));
        assertEquals(0, Util.prefs("Extras").getInt("valorar", 0));
        // A second dialog titled "Reiniciado" follows, and accepting it finishes Opciones.
        assertEquals("Reiniciado", Util.titulo());
        Util.pulsarEnDialogo(AlertDialog.BUTTON_POSITIVE);
        assertTrue(o.isFinishing());
    }

    @Test
    public void valorarYCompartirDanDiezPuntosUnaSolaVez() {
        Opciones o = Robolectric.buildActivity(Opciones.class).setup().get();
        MainActivityTest.boton(o, "Valorar").performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(o).getNextStartedActivity().getAction());
        // Rating adds 10 to the starting 10. A second press adds nothing.
        assertEquals(20, PreguntaIndividualTest.puntos());
        MainActivityTest.boton(o, "Valorar").performClick();
        assertEquals(20, PreguntaIndividualTest.puntos());

        MainActivityTest.boton(o, "Compartir").performClick();
        Intent compartir = shadowOf(o).getNextStartedActivity();
        assertEquals(o.getString(R.string.texto_compartir), compartir.getStringExtra(Intent.EXTRA_TEXT));
        // Sharing sends the texto_compartir string and adds another 10, reaching 30.
        assertEquals(30, PreguntaIndividualTest.puntos());

        o = Robolectric.buildActivity(Opciones.class).setup().get();
        // On a new Opciones after both rewards, tv_valorar is invisible and neither button pays
        // again.
        assertEquals(TextView.INVISIBLE, o.tv_valorar.getVisibility());
        MainActivityTest.boton(o, "Compartir").performClick();
        MainActivityTest.boton(o, "Valorar").performClick();
        assertEquals(30, PreguntaIndividualTest.puntos());

        // Drops the intents recorded by the earlier clicks before checking the one "Enviar un
        // refrán" starts.
        shadowOf(o).clearNextStartedActivities();
        MainActivityTest.boton(o, "Enviar un refrán").performClick();
        assertEquals(Enviar_refran.class.getName(), Util.iniciada(o));
    }

    @Test
    public void ayudaVuelveAPistasSoloCuandoPistasLaAbrio() {
        Intent desdePistas = new Intent(RuntimeEnvironment.getApplication(), Ayuda.class).putExtra("volver_a_pistas", "volver");
        Ayuda ayuda = Robolectric.buildActivity(Ayuda.class, desdePistas).setup().get();
        // The help text is expected to mention "puntos de pista".
        assertTrue(((TextView) ayuda.findViewById(R.id.texto_ayuda)).getText().toString().contains("puntos de pista"));
        ayuda.onBackPressed();
        // With "volver", back starts Pistas again. With "nada", nothing is started. Both cases
        // finish the help screen.
        assertEquals(Pistas.class.getName(), Util.iniciada(ayuda));
        assertTrue(ayuda.isFinishing());

        Intent desdeMenu = new Intent(RuntimeEnvironment.getApplication(), Ayuda.class).putExtra("volver_a_pistas", "nada");
        ayuda = Robolectric.buildActivity(Ayuda.class, desdeMenu).setup().get();
        MainActivityTest.boton(ayuda, "Atrás").performClick();
        assertNull(Util.iniciada(ayuda));
        assertTrue(ayuda.isFinishing());
    }

    @Test
    public void enviarRefranLoComparteYRechazaUnoVacio() {
        Enviar_refran e = Robolectric.buildActivity(Enviar_refran.class).setup().get();
        e.et_nombre.setText("Ana");
        // Only the name is filled in, so the proverb is refused with the "Refrán vacío" dialog and
        // nothing is shared.
        MainActivityTest.boton(e, "Enviar").performClick();
        assertEquals("Refrán vacío", Util.titulo());
        assertNull(Util.iniciada(e));

        e.et_refran.setText("Al que madruga, Dios le ayuda.");
        MainActivityTest.boton(e, "Enviar").performClick();
        Intent envio = shadowOf(e).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals("text/plain", envio.getType());
        // The expected text is the proverb, a blank line, then "Enviado por: " and the name,
        // joined exactly as Enviar_refran does it.
        assertEquals("Al que madruga, Dios le ayuda.\n\nEnviado por: Ana", envio.getStringExtra(Intent.EXTRA_TEXT));
    }
}
