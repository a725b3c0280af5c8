/*
 * Builds the screen that lists six special chapters, numbered 9991 to 9996, and decides which of
 * them can be opened. onCreate reads per-question scores from SharedPreferences files named
 * "RespuestasCap" plus the chapter number and writes each chapter's progress into its subtitle. It
 * then replaces that subtitle with an unlock message for any chapter whose requirement is not met.
 * The first special chapter unlocks from the total over regular chapters 1 to 19, and the others
 * from the total over all special chapters; both totals are kept in fields that the click handlers
 * read later. Opening a chapter stores its number under "Capitulo" in the "Capitulos" preferences
 * before the question list starts.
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
 * The public methods taking a View are click handlers, and each one first plays the click sound
 * when the stored "audio" option is on.
 */
public class Lista_Capitulos_Especiales extends Activity{

    /**
     * Copy of the "audio" option, read again from preferences in every handler before it is used.
     */
    Boolean sonido;
    LinearLayout fondo1, fondo2, fondo3, fondo4, fondo5,fondo6, fondo_prox;
    TextView titulo, titulo_c1, titulo_c2, titulo_c3, titulo_c4, titulo_c5, titulo_c6, titulo_cprox,
            subtitulo_c1, subtitulo_c2, subtitulo_c3, subtitulo_c4, subtitulo_c5, subtitulo_c6, subtitulo_cprox;

    /**
     * Sound player created in onCreate; clic is the id returned by load for the click sound, and
     * every handler passes it to play.
     */
    SoundManager snd;
    int clic;

    /**
     * Total stored score across regular chapters 1 to 19, summed in onCreate; entrar_capitulo1
     * opens the first special chapter only once this reaches 20.
     */
    int acertadas = 0;
    /**
     * Total stored score across all six special chapters, summed in onCreate; totals of 10, 30,
     * 50, 70 and 90 unlock special chapters 2 to 6.
     */
    int acertadas2 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);                                     // Para tener la actividad en pantalla completa
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        // Comes after requestWindowFeature because window features must be requested before
        // content is set; in the other order the platform throws.
        setContentView(R.layout.lista_capitulos_especiales);

        //region Vincular con XML
        fondo1 = (LinearLayout)findViewById(R.id.fondo1);
        fondo2 = (LinearLayout)findViewById(R.id.fondo2);
        fondo3 = (LinearLayout)findViewById(R.id.fondo3);
        fondo4 = (LinearLayout)findViewById(R.id.fondo4);
        fondo5 = (LinearLayout)findViewById(R.id.fondo5);
        fondo6 = (LinearLayout)findViewById(R.id.fondo6);
        fondo_prox = (LinearLayout)findViewById(R.id.fondo_prox);

        titulo = (TextView)findViewById(R.id.titulo);
        titulo_c1 = (TextView)findViewById(R.id.titulo_c1);
        titulo_c2 = (TextView)findViewById(R.id.titulo_c2);
        titulo_c3 = (TextView)findViewById(R.id.titulo_c3);
        titulo_c4 = (TextView)findViewById(R.id.titulo_c4);
        titulo_c5 = (TextView)findViewById(R.id.titulo_c5);
        titulo_c6 = (TextView)findViewById(R.id.titulo_c6);
        titulo_cprox = (TextView)findViewById(R.id.titulo_cprox);

        subtitulo_c1 = (TextView)findViewById(R.id.subtitulo_c1);
        subtitulo_c2 = (TextView)findViewById(R.id.subtitulo_c2);
        subtitulo_c3 = (TextView)findViewById(R.id.subtitulo_c3);
        subtitulo_c4 = (TextView)findViewById(R.id.subtitulo_c4);
        subtitulo_c5 = (TextView)findViewById(R.id.subtitulo_c5);
        subtitulo_c6 = (TextView)findViewById(R.id.subtitulo_c6);
        subtitulo_cprox = (TextView)findViewById(R.id.subtitulo_cprox);
        //endregion

        Typeface font = Typeface.createFromAsset(getAssets(), "pristina.ttf");  // Pongo la fuente

        //region Cambiar fuente
        titulo.setTypeface(font);
        titulo_c1.setTypeface(font);
        titulo_c2.setTypeface(font);
        titulo_c3.setTypeface(font);
        titulo_c4.setTypeface(font);
        titulo_c5.setTypeface(font);
        titulo_c6.setTypeface(font);
        titulo_cprox.setTypeface(font);

        subtitulo_c1.setTypeface(font);
        subtitulo_c2.setTypeface(font);
        subtitulo_c3.setTypeface(font);
        subtitulo_c4.setTypeface(font);
        subtitulo_c5.setTypeface(font);
        subtitulo_c6.setTypeface(font);
        subtitulo_cprox.setTypeface(font);
        //endregion

        //region Audio botones
        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        // Defaults to true, so sound stays on until the option has been saved as false.
        sonido = opciones.getBoolean("audio", true);

        snd = new SoundManager(getApplicationContext());
        // Makes the hardware volume keys control the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        clic = snd.load(R.raw.audio_clic2);
        //endregion

        //region Comprobar estado actual
        int cuentacap;
        // First pass writes each special chapter's progress; for locked chapters the passes below
        // overwrite this text, so the order of the passes must be kept.
        for (cuentacap=9991; cuentacap<9997; cuentacap++){

            // This local hides the field of the same name and restarts at zero for each chapter,
            // so this pass leaves the field untouched.
            int acertadas = 0;

            String nombreArchivo="RespuestasCap"+cuentacap;
            SharedPreferences comprobarcapitulo = getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);

            int cuenta;
            // Questions are keyed "1" to "20" and a missing key counts as 0, so an unplayed
            // chapter shows 0/20.
            for (cuenta=1; cuenta<21;cuenta++){
                String numeropregunta = String.valueOf(cuenta);
                acertadas = acertadas + comprobarcapitulo.getInt(numeropregunta, 0);
            }

            String totalcapitulo = String.valueOf(acertadas);

            if (cuentacap == 9991){
                subtitulo_c1.setText("Completados    "+totalcapitulo+"/20");
                // A chapter whose twenty stored values add up to exactly 20 gets the sealed
                // background.
                if (acertadas == 20){
                    fondo1.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
                }
            }
            if (cuentacap == 9992){
                subtitulo_c2.setText("Completados    "+totalcapitulo+"/20");
                if (acertadas == 20){
                    fondo2.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
                }
            }
            if (cuentacap == 9993){
                subtitulo_c3.setText("Completados    "+totalcapitulo+"/20");
                if (acertadas == 20){
                    fondo3.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
                }
            }
            if (cuentacap == 9994){
                subtitulo_c4.setText("Completados    "+totalcapitulo+"/20");
                if (acertadas == 20){
                    fondo4.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
                }
            }
            if (cuentacap == 9995){
                subtitulo_c5.setText("Completados    "+totalcapitulo+"/20");
                if (acertadas == 20){
                    fondo5.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
                }
            }
            if (cuentacap == 9996){
                subtitulo_c6.setText("Completados    "+totalcapitulo+"/20");
                if (acertadas == 20){
                    fondo6.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
                }
            }






        }

        //region Capítulo 1
        for (cuentacap=1; cuentacap<20;cuentacap++){

            // Again a local that hides the field; it holds one chapter's sum, which the code then
            // adds to the field.
            int acertadas = 0;

            String nombreArchivo="RespuestasCap"+cuentacap;
            SharedPreferences comprobarcapitulo = getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);

            int cuenta;
            for (cuenta=1; cuenta<21;cuenta++){
                String numeropregunta = String.valueOf(cuenta);
                acertadas = acertadas + comprobarcapitulo.getInt(numeropregunta, 0);
            }

            // The field keeps growing across iterations; chapters scoring 5, 7 and 0 leave
            // this.acertadas at 12.
            this.acertadas = this.acertadas+acertadas;

        }

        // The loop's local is out of scope here, so this reads the field; with a total of 12 the
        // subtitle becomes "Completa 8 refranes más".
        if (acertadas <20){
            subtitulo_c1.setText("Completa "+(20-acertadas)+" refranes más\npara desbloquear este capítulo");
        }



        //endregion




        //region Capítulos Especiales

        for (cuentacap=9991; cuentacap<9997; cuentacap++) {
            // Second pass over the same six special chapters; it adds every stored value into the
            // field acertadas2 and never resets it between chapters.
            String nombreArchivo = "RespuestasCap" + cuentacap;
            SharedPreferences comprobarcapitulo2 = getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);

            int cuenta;
            for (cuenta = 1; cuenta < 21; cuenta++) {
                String numeropregunta = String.valueOf(cuenta);
                acertadas2 = acertadas2 + comprobarcapitulo2.getInt(numeropregunta, 0);
            }
        }

        // Each strict less-than is the exact complement of the matching check in an entrar
        // handler, so a chapter shows an unlock message exactly when it will refuse to open. With
        // acertadas2 at 35, chapters 2 and 3 keep their progress text, while chapters 4, 5 and 6
        // ask for 15, 35 and 55 more.
        if (acertadas2<10){
            subtitulo_c2.setText("Completa "+(10-acertadas2)+" refranes especiales más\npara desbloquear este capítulo");
        }
        if (acertadas2<30) {
            subtitulo_c3.setText("Completa " + (30-acertadas2)+ " refranes especiales más\npara desbloquear este capítulo");
        }
        if (acertadas2<50) {
            subtitulo_c4.setText("Completa " + (50-acertadas2)+ " refranes especiales más\npara desbloquear este capítulo");
        }
        if (acertadas2<70){
            subtitulo_c5.setText("Completa "+(70-acertadas2)+" refranes especiales más\npara desbloquear este capítulo");
        }
        if (acertadas2<90){
            subtitulo_c6.setText("Completa "+(90-acertadas2)+" refranes especiales más\npara desbloquear este capítulo");
        }


        //endregion


        //endregion
    }

    @Override
    public void onBackPressed() {
        // The option is read again at click time rather than taken from the value loaded in
        // onCreate.
        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // super is not called; this returns to the menu by starting MainActivity and finishing
        // this screen.
        Intent i=new Intent(Lista_Capitulos_Especiales.this, MainActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Does the same as the back key: click sound, start MainActivity, finish.
     */
    public void Boton_atras (View v){
        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        Intent i=new Intent(Lista_Capitulos_Especiales.this, MainActivity.class);
        startActivity(i);
        finish();
    }

    public void entrar_capitulo1 (View v) {
        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // acertadas>19 means a total of at least 20 over regular chapters 1 to 19; below that, the
        // click only plays the sound.
        if (acertadas>19) {
            SharedPreferences numerocap = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = numerocap.edit();
            // commit writes synchronously, so the chapter number is already stored when the
            // question list starts and reads it.
            editor.putInt("Capitulo", 9991);
            editor.commit();

            Intent i = new Intent(Lista_Capitulos_Especiales.this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }
    }
    public void entrar_capitulo2 (View v) {
        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // Needs at least 10 across the special chapters; below that, the click only plays the
        // sound.
        if (acertadas2>9) {
            SharedPreferences numerocap = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = numerocap.edit();
            editor.putInt("Capitulo", 9992);
            editor.commit();
            Intent i = new Intent(Lista_Capitulos_Especiales.this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }
    }

    public void entrar_capitulo3 (View v) {
        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // Needs at least 30 across the special chapters.
        if (acertadas2>29) {
            SharedPreferences numerocap = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = numerocap.edit();
            editor.putInt("Capitulo", 9993);
            editor.commit();
            Intent i = new Intent(Lista_Capitulos_Especiales.this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }
    }
    public void entrar_capitulo4 (View v) {
        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // Needs at least 50 across the special chapters.
        if (acertadas2>49) {
            SharedPreferences numerocap = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = numerocap.edit();
            editor.putInt("Capitulo", 9994);
            editor.commit();
            Intent i = new Intent(Lista_Capitulos_Especiales.this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }
    }
    public void entrar_capitulo5 (View v) {
        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // Needs at least 70 across the special chapters.
        if (acertadas2>69) {
            SharedPreferences numerocap = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = numerocap.edit();
            editor.putInt("Capitulo", 9995);
            editor.commit();
            Intent i = new Intent(Lista_Capitulos_Especiales.this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }
    }

    public void entrar_capitulo6 (View v) {
        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // Needs at least 90 across the special chapters.
        if (acertadas2>89) {
            SharedPreferences numerocap = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = numerocap.edit();
            editor.putInt("Capitulo", 9996);
            editor.commit();
            Intent i = new Intent(Lista_Capitulos_Especiales.this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }
    }

    /**
     * Only plays the click sound and opens nothing.
     */
    public void entrar_capituloprox (View v) {
        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
    }

}
