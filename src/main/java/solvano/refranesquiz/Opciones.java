/*
 * Options screen for the proverb quiz: it shows and toggles the sound and vibration settings kept
 * in the "Opciones" preferences file, offers a full reset of game progress, and grants one-time
 * hint-point rewards for rating and sharing the app. onCreate loads the click sound and reads
 * "Opciones" and "Extras" to choose button images and hide reward labels already claimed. The
 * methods that take a View have the signature Android uses for layout-declared click handlers. The
 * sonido and vibracion fields cache the stored settings, and most handlers reread the file before
 * using them. The reset runs in three steps: boton_reiniciar asks for confirmation, aceptar clears
 * the stores, and aceptado closes the screen.
 */
package solvano.refranesquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class Opciones extends Activity {

	SoundManager snd;
	/**
	 * Sound id returned by snd.load in onCreate and passed to every snd.play call in this class.
	 */
	int clic;

	/**
	 * Boxed Booleans are unboxed in each if; onCreate assigns both from preferences before any
	 * handler can run, so they are not null there.
	 */
	Boolean sonido;
	Boolean vibracion;

	Button boton_sonido;
	Button boton_vibrar;
	
	TextView titulo;
	TextView tv_compartir;
	TextView tv_valorar;
	
	/**
	 * A value of 1 means that reward was already granted; these mirror the "compartir" and
	 * "valorar" ints in the "Extras" file.
	 */
	int compartir=0;
	int valorar=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before setContentView, so this comes first in
		// onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.opciones);
		
		titulo = (TextView)findViewById(R.id.titulo);
		tv_valorar = (TextView)findViewById(R.id.tv_valorar);
		tv_compartir = (TextView)findViewById(R.id.tv_compartir);
		
		Typeface font = Typeface.createFromAsset(getAssets(), "pristina.ttf");  
		titulo.setTypeface(font);
		tv_valorar.setTypeface(font);
		tv_compartir.setTypeface(font);

		boton_sonido=(Button)findViewById(R.id.bt_sonido);
		boton_vibrar=(Button)findViewById(R.id.bt_vibrar);

		snd = new SoundManager(getApplicationContext());
		// While this screen is in front, the hardware volume keys adjust the media stream instead
		// of the ringer.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		clic = snd.load(R.raw.audio_clic2); 

		// Both settings default to true, so on a fresh install sound and vibration start enabled.
		SharedPreferences prefs = getSharedPreferences("Opciones",Context.MODE_PRIVATE);

		sonido = prefs.getBoolean("audio", true);
		vibracion = prefs.getBoolean("vibrar", true);

		if (sonido)
			boton_sonido.setBackgroundResource(R.drawable.boton_sonido_on);
		else
			boton_sonido.setBackgroundResource(R.drawable.boton_sonido_off);

		if (vibracion)
			boton_vibrar.setBackgroundResource(R.drawable.boton_vibrar_on);
		else
			boton_vibrar.setBackgroundResource(R.drawable.boton_vibrar_off);
		
		SharedPreferences compartir_valorar= getSharedPreferences("Extras",
				Context.MODE_PRIVATE);
		compartir = compartir_valorar.getInt("compartir", 0);
		// INVISIBLE hides the label but keeps its space, so the layout does not shift once a
		// reward is claimed.
		if (compartir==1) tv_compartir.setVisibility(TextView.INVISIBLE);
		valorar = compartir_valorar.getInt("valorar", 0);
		if (valorar==1) tv_valorar.setVisibility(TextView.INVISIBLE);
	}

	public void Boton_atras(View v){
		// Uses the cached field rather than rereading preferences; boton_sonido keeps that field
		// in sync.
		if (sonido) snd.play(clic);		
		finish();
	}
	
	@Override
	public void onBackPressed() {
		
		// super.onBackPressed is not called; finish() closes the activity instead, after the
		// optional click.
		SharedPreferences prefs = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
		sonido = prefs.getBoolean("audio", true);	
		if (sonido) snd.play(clic);				
		finish();
	}

	public void boton_sonido(View v) {

		SharedPreferences prefs = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
		// The stored value decides the toggle direction. The click plays only when turning sound
		// on, because a click right after muting would contradict the new setting.
		sonido = prefs.getBoolean("audio", true);
		SharedPreferences.Editor editor = prefs.edit();

		if (sonido) {
			sonido = false;
			editor.putBoolean("audio", false);
			boton_sonido.setBackgroundResource(R.drawable.boton_sonido_off);
		}
		else {
			sonido = true;
			editor.putBoolean("audio", true);
			boton_sonido.setBackgroundResource(R.drawable.boton_sonido_on);
			snd.play(clic);
		}
		// commit writes synchronously, so the new value is on disk before the handler returns.
		editor.commit();		
	}
	
	public void boton_vibrar(View v) {

		SharedPreferences prefs = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
		vibracion = prefs.getBoolean("vibrar", true);
		SharedPreferences.Editor editor = prefs.edit();

		if (vibracion) {
			vibracion = false;
			editor.putBoolean("vibrar", false);
			boton_vibrar.setBackgroundResource(R.drawable.boton_vibrar_off);
		}
		else {
			// Turning vibration on gives a 250 ms pulse as feedback. Turning it off stays silent
			// apart from the click below.
			vibracion = true;
			editor.putBoolean("vibrar", true);
			boton_vibrar.setBackgroundResource(R.drawable.boton_vibrar_on);
			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(250);
		}
		editor.commit();
		// Reads the sonido field rather than preferences, so it follows the last value onCreate or
		// boton_sonido set.
		if (sonido) snd.play(clic);
	}
	
	public void boton_reiniciar(View v) {
		SharedPreferences prefs = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
		sonido = prefs.getBoolean("audio", true);
		if (sonido) snd.play(clic);

		vibracion = prefs.getBoolean("vibrar", true);	
		if (vibracion) {
			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(250);
		}

		// Nothing is erased here; the data is cleared only if the user taps "Reiniciar", which
		// calls aceptar.
		AlertDialog.Builder dialogo1 = new AlertDialog.Builder(this);
		dialogo1.setTitle("¡¡ Atención !!");
		dialogo1.setMessage("Esto borrará todos los avances, incluyendo las estadísticas y capítulos desbloqueados.\n\nSi compraste la versión PREMIUM, no te preocupes. NO se elminará, y no se mostrarán anuncios.\n\n¿Desea reiniciar los datos del juego? ");
		dialogo1.setPositiveButton("Reiniciar", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogo1, int id) {
				aceptar();
			}
		});
		dialogo1.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogo1, int id) {
				cancelar();
			}
		});
		dialogo1.show();
	
	}

	public void aceptar() {
		SharedPreferences prefs = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
		sonido = prefs.getBoolean("audio", true);
		if (sonido) snd.play(clic);

		vibracion = prefs.getBoolean("vibrar", true);	
		if (vibracion) {
			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(250);
		}
		
			// Chapters 1 through 21 use one file each. For example, cuentacap=3 writes keys "0" to
			// "20" as 0 in "RespuestasCap3".
			for (int cuentacap=1;cuentacap<22;cuentacap++) {
			String nombreArchivo= "RespuestasCap"+String.valueOf(cuentacap);
			SharedPreferences comprobarcapitulo = getSharedPreferences(nombreArchivo,Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = comprobarcapitulo.edit();

			for(int cuenta=0;cuenta<21;cuenta++) {
			String numeropregunta=String.valueOf(cuenta);
			editor.putInt(numeropregunta,0);								 				
			}		
			editor.commit();
		} 
			
		// The same reset runs for the six files "RespuestasCap9991" through "RespuestasCap9996".
		for (int cuentacap=9991;cuentacap<9997;cuentacap++) {
			String nombreArchivo= "RespuestasCap"+String.valueOf(cuentacap);
			SharedPreferences comprobarcapitulo = getSharedPreferences(nombreArchivo,Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = comprobarcapitulo.edit();

			for(int cuenta=0;cuenta<21;cuenta++) {
			String numeropregunta=String.valueOf(cuenta);
			editor.putInt(numeropregunta,0);								 				
			}		
			editor.commit();
		} 

		// REINICIAR INTENTOS DE REFRANES
		SharedPreferences sumarintento = getSharedPreferences("estadisticas",Context.MODE_PRIVATE);
		// Attempt counters live in the "estadisticas" file. The two counters are reset through
		// separate editors, each with its own commit.
		SharedPreferences.Editor editorStats= sumarintento.edit();
		editorStats.putInt("intentos", 0);		
		editorStats.commit();
		
		// REINICIAR INTENTOS DE REFRANES ESPECIALES
		SharedPreferences sumarintento2 = getSharedPreferences("estadisticas",Context.MODE_PRIVATE);
		SharedPreferences.Editor editorStats2= sumarintento2.edit();
		editorStats2.putInt("intentos_especiales", 0);		
		editorStats2.commit();
				
		// REINICIAR PUNTOS DE PISTA DISPONIBLES
		SharedPreferences numerodepuntosdepista= getSharedPreferences("PuntosDePista",Context.MODE_PRIVATE);
		SharedPreferences.Editor editorparapistas= numerodepuntosdepista.edit();
		// Hint points go back to 10, the same default the reward handlers pass to getInt when the
		// key is missing.
		editorparapistas.putInt("puntosdisponibles", 10);		
		editorparapistas.commit();

		// REINICIAR PUNTOS DE PISTA USADOS
		SharedPreferences puntosdepistausados= getSharedPreferences("PuntosDePista",Context.MODE_PRIVATE);
		SharedPreferences.Editor editorPistas= puntosdepistausados.edit();
		editorPistas.putInt("puntosusados", 0);		
		editorPistas.commit();
		
		// RESTAURAR PISTAS_CAP
		for(int cuentacapitulo=1;cuentacapitulo<22;cuentacapitulo++) {
			// Proverb numbers here run 1 to 20, while answer keys above run 0 to 20. Example file:
			// "PistasCap5Refran12". This loop commits 21×20 = 420 files one by one.
			for(int cuentarefran=1;cuentarefran<21;cuentarefran++) {
				String nombreArchivo= "PistasCap"+String.valueOf(cuentacapitulo)+"Refran"+String.valueOf(cuentarefran);
				SharedPreferences comprobarpistas = getSharedPreferences(nombreArchivo,Context.MODE_PRIVATE); 
				SharedPreferences.Editor editoracero= comprobarpistas.edit();
				editoracero.putInt("pista1", 0);
				editoracero.putInt("pista2", 0);
				editoracero.putInt("pista3", 0);
				editoracero.commit();
			}
		}
		// Same three hint flags for the six chapters 9991 to 9996, which gives 120 more files.
		for(int cuentacapitulo=9991;cuentacapitulo<9997;cuentacapitulo++) {
			for(int cuentarefran=1;cuentarefran<21;cuentarefran++) {
				String nombreArchivo= "PistasCap"+String.valueOf(cuentacapitulo)+"Refran"+String.valueOf(cuentarefran);
				SharedPreferences comprobarpistas = getSharedPreferences(nombreArchivo,Context.MODE_PRIVATE); 
				SharedPreferences.Editor editoracero= comprobarpistas.edit();
				editoracero.putInt("pista1", 0);
				editoracero.putInt("pista2", 0);
				editoracero.putInt("pista3", 0);
				editoracero.commit();
			}
		}

		// ACTUALIZAR EXTRAS
		SharedPreferences extra = getSharedPreferences("Extras",Context.MODE_PRIVATE);
		SharedPreferences.Editor editorExtra = extra.edit();
		// Clearing both flags makes the rate and share rewards available again. The in-memory
		// compartir and valorar fields are not changed, because the activity closes once this
		// dialog is dismissed.
		editorExtra.putInt("compartir", 0);		
		editorExtra.putInt("valorar", 0);		
		editorExtra.commit();
		
			AlertDialog.Builder aviso2 = new AlertDialog.Builder(this);
			aviso2.setTitle("Reiniciado");
			aviso2.setMessage("Se han borrado todos los avances del juego.");
			aviso2.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
		       	public void onClick(DialogInterface aviso2,int id) {
		       		aceptado();
		       	}
		    });
			// With the dialog not cancelable, "Aceptar" is the only way out, and it calls
			// aceptado, which finishes the activity.
			aviso2.setCancelable(false);
			aviso2.create();
			aviso2.show();
		}
	
	public void aceptado() {
	     	finish();      	
	}
	
	public void cancelar() {
	
		// The user declined, so no data changes; only the click feedback plays.
		SharedPreferences prefs = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
		sonido = prefs.getBoolean("audio", true);
		if (sonido) snd.play(clic);
		
	}
	
	public void boton_valorar(View v) {
		// Opens the store page for this package with ACTION_VIEW. The label is hidden whether or
		// not the reward is granted.
		Intent intentweb = new Intent(Intent.ACTION_VIEW);
		intentweb.setData(Uri.parse("https://play.google.com/store/apps/details?id=solvano.refranesquiz"));
		startActivity(intentweb);
		
		tv_valorar.setVisibility(TextView.INVISIBLE);
		
		if (valorar==0) {
			SharedPreferences numerodepuntosdepista= getSharedPreferences("PuntosDePista",Context.MODE_PRIVATE);
			// Adds 10 to the stored points. For example, 7 available becomes 17, and a missing key
			// counts as 10 and becomes 20.
			int puntos_de_pista=numerodepuntosdepista.getInt("puntosdisponibles", 10);
			puntos_de_pista=puntos_de_pista+10;
			SharedPreferences.Editor editorparapistas= numerodepuntosdepista.edit();
			editorparapistas.putInt("puntosdisponibles", puntos_de_pista);		
			editorparapistas.commit();
			valorado();
			
			SharedPreferences extra = getSharedPreferences("Extras",Context.MODE_PRIVATE);
			SharedPreferences.Editor editorExtra = extra.edit();
			// Persisting the flag, and not only the field, stops the reward from being granted
			// again after the screen is recreated.
			editorExtra.putInt("valorar", 1);		
			editorExtra.commit();
			valorar=1;		
		}
	}
	
public void boton_compartir(View v) {
	tv_compartir.setVisibility(TextView.INVISIBLE);

	// Sends the text/plain string resource through ACTION_SEND. The reward below is granted when
	// the share screen is launched, whether or not anything is sent.
	Intent sendIntent = new Intent(Intent.ACTION_SEND);
	
	String texto_compartir=getResources().getString(R.string.texto_compartir);
	sendIntent.putExtra(Intent.EXTRA_TEXT, texto_compartir);
	sendIntent.setType("text/plain");
	startActivity(sendIntent);
	
	// Same one-time grant of 10 points as boton_valorar, guarded by the compartir flag and saved
	// to "Extras".
	if (compartir==0) {
		SharedPreferences numerodepuntosdepista= getSharedPreferences("PuntosDePista",Context.MODE_PRIVATE);
		int puntos_de_pista=numerodepuntosdepista.getInt("puntosdisponibles", 10);
		puntos_de_pista=puntos_de_pista+10;
		SharedPreferences.Editor editorparapistas= numerodepuntosdepista.edit();
		editorparapistas.putInt("puntosdisponibles", puntos_de_pista);		
		editorparapistas.commit();
		compartido();
		
		SharedPreferences extra = getSharedPreferences("Extras",Context.MODE_PRIVATE);
		SharedPreferences.Editor editorExtra = extra.edit();
		editorExtra.putInt("compartir", 1);		
		editorExtra.commit();
		compartir=1;
	}
}


	public void valorado() {
		AlertDialog.Builder premio = new AlertDialog.Builder(this);
		premio.setTitle("¡¡ Gracias por valorar la aplicación !!");
		premio.setMessage("Se han sumado 10 puntos de pista");
		// A null listener lets the button simply dismiss the dialog; the points are already saved
		// by the caller.
		premio.setPositiveButton("Continuar", null);
		premio.create();
		premio.show();
	}
	
	public void compartido() {
		AlertDialog.Builder premio = new AlertDialog.Builder(this);
		premio.setTitle("¡¡ Gracias por compartir la aplicación !!");
		premio.setMessage("Se han sumado 10 puntos de pista");
		premio.setPositiveButton("Continuar", null);
		premio.create();
		premio.show();
	}
	
	public void boton_enviar_refran(View v) {

		// Plays the click using the cached setting, then opens the Enviar_refran screen on top of
		// this one.
		if (sonido) snd.play(clic);				
		Intent i = new Intent(this, Enviar_refran.class);
		startActivity(i);
		
	}

}
