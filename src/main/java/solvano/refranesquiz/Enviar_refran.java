/*
 * Collects a proverb and a sender name in two fields and hands them as one plain-text message to
 * whatever app accepts ACTION_SEND. Both buttons play the click sound when the "audio" option
 * allows it. A blank proverb is refused with a dialog, and going back only finishes the activity.
 */
package solvano.refranesquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Form to send a proverb and the sender's name as plain text through the share sheet.
 */
public class Enviar_refran extends Activity {

    Boolean sonido;
    SoundManager snd;
    int clic;
    EditText et_refran, et_nombre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);                                     // Para tener la actividad en pantalla completa
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.enviar_refran);

        et_refran = (EditText)findViewById(R.id.et_refran);
        et_nombre = (EditText)findViewById(R.id.et_nombre);

        Typeface font = Typeface.createFromAsset(getAssets(), "pristina.ttf");
        ((TextView)findViewById(R.id.titulo)).setTypeface(font);
        et_refran.setTypeface(font);
        et_nombre.setTypeface(font);

        snd = new SoundManager(getApplicationContext());
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        clic = snd.load(R.raw.audio_clic2);
    }

    public void enviar (View v){
        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        String refran = et_refran.getText().toString();
        // trim() makes a proverb of only spaces count as empty too. The name field is never
        // checked and may be empty.
        if (refran.trim().equals("")) {
            AlertDialog.Builder aviso = new AlertDialog.Builder(this);
            aviso.setTitle("Refrán vacío");
            aviso.setMessage("Escribe el refrán que quieres enviar");
            // A null listener lets the button simply dismiss the dialog.
            aviso.setPositiveButton("Aceptar", null);
            aviso.create();
            aviso.show();
            return;
        }
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // The untrimmed proverb is sent, followed by a blank line and the name. With "Ana" as the
        // name, this gives "Al que madruga, Dios le ayuda.\n\nEnviado por: Ana".
        sendIntent.putExtra(Intent.EXTRA_TEXT, refran + "\n\nEnviado por: " + et_nombre.getText().toString());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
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
        // No activity is started, so finishing returns to whatever screen lies beneath in the back
        // stack.
        finish();
    }
}
