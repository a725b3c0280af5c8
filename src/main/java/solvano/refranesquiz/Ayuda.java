/*
 * Shows the help text in full screen with the pristina font on its title and body, and loads the
 * click sound once in onCreate for the back path to play. The "volver_a_pistas" extra is read at
 * creation and decides, when the screen is left, whether Pistas is started again before this
 * activity finishes.
 */
package solvano.refranesquiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Help text. The extra "volver_a_pistas" tells who opened it: "volver" means Pistas, which
 * finished itself, so going back opens it again.
 */
public class Ayuda extends Activity {

    Boolean sonido;
    SoundManager snd;
    int clic;
    String volver_a_pistas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, so the window setup comes ahead
        // of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);                                     // Para tener la actividad en pantalla completa
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayuda);

        Typeface font = Typeface.createFromAsset(getAssets(), "pristina.ttf");
        ((TextView)findViewById(R.id.titulo)).setTypeface(font);
        ((TextView)findViewById(R.id.texto_ayuda)).setTypeface(font);

        snd = new SoundManager(getApplicationContext());
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        clic = snd.load(R.raw.audio_clic2);

        // Null when the extra is absent; Boton_atras compares from the literal side, so null,
        // "nada" or "no_volver" all mean no return to Pistas.
        volver_a_pistas = getIntent().getStringExtra("volver_a_pistas");
    }

    @Override
    public void onBackPressed() {
        Boton_atras(null);
    }

    public void Boton_atras (View v){
        // The "audio" option is read on each press and defaults to true, so a change made in
        // Opciones applies without reopening this screen.
        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        if ("volver".equals(volver_a_pistas)) {
            Intent i = new Intent(this, Pistas.class);
            startActivity(i);
        }
        finish();
    }
}
