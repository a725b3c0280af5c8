/*
 * Main menu: it loads the click sound and, only on the first launch, shows a dialog that points to
 * the help screen. Each menu button plays the click sound when the "audio" option is on and then
 * starts another screen. Only the play button finishes this one. The back key asks for
 * confirmation before closing the screen.
 */
package solvano.refranesquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class MainActivity extends Activity {
    Boolean sonido, vibracion;
    SoundManager snd;
    int clic;
    /**
     * Read from the "Primera_ejecucion" preferences; it stays true until the flag is saved as
     * false.
     */
    Boolean primeravez;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);                                     // Para tener la actividad en pantalla completa
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //region Audio botones
        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);

        snd = new SoundManager(getApplicationContext());
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        clic = snd.load(R.raw.audio_clic2);
        //endregion

        //region Mensaje Version Premium
        final SharedPreferences alerta_premium;
        alerta_premium = getSharedPreferences("Primera_ejecucion", Context.MODE_PRIVATE);
        // The default of true means that a fresh install shows the dialog.
        primeravez = alerta_premium.getBoolean("primera", true);

        if (primeravez.equals(true)) {
            AlertDialog.Builder alerta = new AlertDialog.Builder(this);    // Cuadro de diálogo
            alerta.setTitle("Usuario Premium?");
            alerta.setMessage("Si anteriormente compraste la versión Premium accede al menú `Ayuda´ para actualizar automáticamente la versión actual a Premium.\n(No se sumarán los 150 puntos de pistas que incluye la oferta de compra)");
            // The dialog is not cancelable, so it can be closed only with one of its two buttons.
            alerta.setCancelable(false);

            alerta.setPositiveButton("Ayuda", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogo1, int id) {
                    ir_ayuda();
                }
            });
            // With a null listener, the button only dismisses the dialog.
            alerta.setNegativeButton("Cancelar", null);

            alerta.create();
            alerta.show();

            // The flag is cleared right after show, which does not wait for an answer, so the
            // dialog appears only once, even if the app closes while it is open.
            SharedPreferences.Editor editor_primera = alerta_premium.edit();
            editor_primera.putBoolean("primera", false);
            editor_primera.commit();
        }

        //endregion
    }

    public void ir_ayuda(){
        Intent i=new Intent(MainActivity.this, Ayuda.class);
        // This passes "no_volver", while boton_ayuda passes "nada". This screen is not finished,
        // so back from the help screen returns here.
        i.putExtra("volver_a_pistas", "no_volver");
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }

        // Vibrates for 250 ms unless the "vibrar" option has been saved as false.
        vibracion = opciones.getBoolean("vibrar", true);
        if (vibracion){
            Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(250);
        }

        AlertDialog.Builder dialogo1 = new AlertDialog.Builder(this);
        dialogo1.setMessage("¿Salir de la aplicación?");
        dialogo1.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogo1, int id) {
                aceptar();
            }
        });
        dialogo1.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogo1, int id) {
                cancelar();
            }
        });
        dialogo1.show();
    }
    public void aceptar()   {
        finish();
    }
    /**
     * Does nothing; the dialog dismisses itself after the button is pressed.
     */
    public void cancelar()  {

    }

    public void boton_jugar (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }

        // This is the only menu action that finishes this screen, so getting back here needs a new
        // MainActivity, as Lista_Capitulos_Especiales starts on back.
        Intent i=new Intent(MainActivity.this, ListaDeCapitulos.class);
        startActivity(i);
        finish();
    }

    public void boton_ayuda (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        Intent i=new Intent(MainActivity.this, Ayuda.class);
        i.putExtra("volver_a_pistas", "nada");
        startActivity(i);
    }

    public void boton_estadisticas (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }

        Intent i=new Intent(MainActivity.this, Estadisticas.class);
        // Started without finishing this screen, so back from statistics returns to this menu;
        // boton_opciones works the same way.
        startActivity(i);
    }

    public void boton_opciones (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }

        Intent i=new Intent(MainActivity.this, Opciones.class);
        startActivity(i);
    }
}
