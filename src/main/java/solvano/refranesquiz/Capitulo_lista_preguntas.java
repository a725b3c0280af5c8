/*
 * Builds the proverb list for the chapter number stored under "Capitulo" in the "Capitulos"
 * preferences. It titles the screen as a normal or special chapter and puts the seal background on
 * each entry whose "RespuestasCap<n>" key holds 1. A tap writes the entry's tag as "refran" into
 * the same preferences and opens Pregunta_individual, so the choice travels through storage and
 * the intent carries no extras. Back returns to the chapter list that matches the number's range,
 * and every exit finishes this activity.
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
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The 20 proverbs of the chapter stored in "Capitulos"/"Capitulo". Solved ones carry the seal
 * background; a tap stores "refran" and opens Pregunta_individual.
 */
public class Capitulo_lista_preguntas extends Activity {

    Boolean sonido;
    SoundManager snd;
    int clic;
    int num_capitulo;
    TextView titulo;
    LinearLayout lista;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);                                     // Para tener la actividad en pantalla completa
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.capitulo_lista_preguntas);

        titulo = (TextView)findViewById(R.id.titulo);
        lista = (LinearLayout)findViewById(R.id.lista);
        Typeface font = Typeface.createFromAsset(getAssets(), "pristina.ttf");
        titulo.setTypeface(font);

        //region Audio botones
        snd = new SoundManager(getApplicationContext());
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        clic = snd.load(R.raw.audio_clic2);
        //endregion

        SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
        // Numbers above 9990 are special chapters. For example, 9993 is titled "Capítulo especial
        // 3" while 5 stays "Capítulo 5". A missing key gives 0, titled "Capítulo 0".
        num_capitulo = capitulo.getInt("Capitulo", 0);
        if (num_capitulo > 9990) {
            titulo.setText("Capítulo especial " + (num_capitulo - 9990));
        } else {
            titulo.setText("Capítulo " + num_capitulo);
        }

        // Las entradas "Refrán 1" a "Refrán 20" están en el layout, en orden
        SharedPreferences comprobarcapitulo = getSharedPreferences("RespuestasCap" + num_capitulo, Context.MODE_PRIVATE);
        // Relies on the first 20 children of lista being the entries in order. The child index is
        // cuenta - 1, so "Refrán 1" is child 0.
        for (int cuenta = 1; cuenta < 21; cuenta++) {
            TextView refran = (TextView)lista.getChildAt(cuenta - 1);
            refran.setTypeface(font);
            if (comprobarcapitulo.getInt(String.valueOf(cuenta), 0) == 1) {
                refran.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
            }
        }
    }

    /**
     * Bound to every entry; its tag holds the proverb number.
     */
    public void abrir_refran (View v){
        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = capitulo.edit();
        // The tag must be a String holding a number; the tag "17" stores refran 17.
        editor.putInt("refran", Integer.parseInt((String) v.getTag()));
        // commit writes synchronously, so the choice is stored before the next screen starts.
        editor.commit();
        Intent i = new Intent(this, Pregunta_individual.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        Boton_atras(null);
    }

    public void Boton_atras (View v){
        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        Intent i;
        // Uses the same 9990 threshold as the title, so a special chapter goes back to the special
        // chapters' list.
        if (num_capitulo > 9990) {
            i = new Intent(this, Lista_Capitulos_Especiales.class);
        } else {
            i = new Intent(this, ListaDeCapitulos.class);
        }
        startActivity(i);
        finish();
    }
}
