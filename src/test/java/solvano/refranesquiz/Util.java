package solvano.refranesquiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** Helpers of the tests: saved data and finding a view by the word it shows. */
class Util {

    static SharedPreferences prefs(String nombre) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(nombre, Context.MODE_PRIVATE);
    }

    /** Marks proverbs 1 to n of a chapter solved. */
    static void resolver(int capitulo, int n) {
        SharedPreferences.Editor editor = prefs("RespuestasCap" + capitulo).edit();
        for (int k = 1; k <= n; k++) editor.putInt(String.valueOf(k), 1);
        editor.commit();
    }

    static void elegir(int capitulo, int refran) {
        prefs("Capitulos").edit().putInt("Capitulo", capitulo).putInt("refran", refran).commit();
    }

    /** The resource a view's background was made from, 0 for a colour. */
    static int fondo(View v) {
        return Shadows.shadowOf(v.getBackground()).getCreatedFromResId();
    }

    static String iniciada(Activity a) {
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Clicks a button of the latest dialog and lets its handler run. */
    static void pulsarEnDialogo(int boton) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(boton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static String mensaje() {
        return Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static String titulo() {
        return Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    static View vistaConTexto(View raiz, String texto) {
        if (raiz instanceof TextView && texto.equals(((TextView) raiz).getText().toString())) return raiz;
        if (raiz instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) raiz).getChildCount(); i++) {
                View v = vistaConTexto(((ViewGroup) raiz).getChildAt(i), texto);
                if (v != null) return v;
            }
        }
        return null;
    }
}
