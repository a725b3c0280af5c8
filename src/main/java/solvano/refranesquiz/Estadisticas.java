/*
 * Builds a read-only statistics screen for the quiz. onCreate binds the layout's text views, gives
 * them one asset font and loads a click sound. It then sums stored per-question results from
 * SharedPreferences files named RespuestasCap plus a chapter number, covering 21 regular chapters
 * and 6 special ones. From those sums and the stored attempt counts it fills in totals,
 * percentages, progress levels, completed-chapter counts, hint points and premium status. Both the
 * on-screen back button and the system back key play the click when sound is on and close the
 * activity, so the sound must be loaded in onCreate first.
 */
package solvano.refranesquiz;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * All the work happens once in onCreate; values are read from preferences and shown, and nothing
 * is written back.
 */
public class Estadisticas extends Activity {
	
	TextView titulo;
	TextView subtitulo_version;
	
	/**
	 * Only some views get text here (tv2, tv4, tv6, tv8, tv10, tv92, tv94, tv96, tv98, tv910,
	 * tv2_v, tv_p2, tv_p4); the rest only get the font, so their text comes from the layout.
	 */
	TextView tv1;
	TextView tv1_v;
	
	TextView tv2;
	TextView tv2_v;
	
	TextView tv3;
	
	TextView tv4;
	
	TextView tv5;
	
	TextView tv6;
	
	TextView tv7;
	
	TextView tv8;
	
	TextView tv9;
	
	TextView tv91;
	
	TextView tv10;
	
	TextView tv92;
	
	TextView tv93;
	
	TextView tv94;
	
	TextView tv95;
	
	TextView tv96;
	
	TextView tv910;
	
	TextView tv99;
	
	TextView tv98;
	
	TextView tv97;

	TextView subtitulo_refranes;
	TextView subtitulo_refranes_especiales;
	TextView subtitulo_capitulo;
	TextView subtitulo_capitulos_especiales;
	TextView subtitulo_pistas;
	TextView tv_p1;
	TextView tv_p2;
	TextView tv_p3;
	TextView tv_p4;
	
	
	
	 /**
	  * clic is the id returned by snd.load and is the value passed back to snd.play.
	  */
	 SoundManager snd;
	 int clic;
	 /**
	  * Boxed Booleans that the if tests unbox; onCreate assigns them from getBoolean, which
	  * returns a primitive, so they are never null after it runs.
	  */
	 Boolean premium;
	 Boolean sonido;
	 Boolean vibracion;
	 
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		 // Window features must be requested before setContentView, or the framework throws.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.estadisticas);
		 
		 titulo = (TextView) findViewById(R.id.titulo);
		 subtitulo_version = (TextView) findViewById(R.id.subtitulo_version);
		 
		 tv1 = (TextView) findViewById(R.id.tv1);
		 tv2 = (TextView) findViewById(R.id.tv2);
		 tv3 = (TextView) findViewById(R.id.tv3);
		 tv4 = (TextView) findViewById(R.id.tv4);
		 tv5 = (TextView) findViewById(R.id.tv5);
		 tv6 = (TextView) findViewById(R.id.tv6);
		 tv7 = (TextView) findViewById(R.id.tv7);
		 tv8 = (TextView) findViewById(R.id.tv8);
		 tv9 = (TextView) findViewById(R.id.tv9);
		 tv91 = (TextView) findViewById(R.id.tv91);

		 
		 tv92 = (TextView) findViewById(R.id.tv92);
		 tv93 = (TextView) findViewById(R.id.tv93);
		 tv94 = (TextView) findViewById(R.id.tv94);
		 tv95 = (TextView) findViewById(R.id.tv95);
		 tv96 = (TextView) findViewById(R.id.tv96);
		 tv10 = (TextView) findViewById(R.id.tv10);
		 tv97 = (TextView) findViewById(R.id.tv97);
		 tv98 = (TextView) findViewById(R.id.tv98);
		 tv99 = (TextView) findViewById(R.id.tv99);

		 tv910 = (TextView) findViewById(R.id.tv910);
		 
		 tv1_v = (TextView) findViewById(R.id.tv1_v);
		 tv2_v = (TextView) findViewById(R.id.tv2_v);
		 
		 subtitulo_refranes = (TextView) findViewById(R.id.subtitulo_refranes);
		 subtitulo_refranes_especiales = (TextView) findViewById(R.id.subtitulo_refranes_especiales);
		 subtitulo_capitulo = (TextView) findViewById(R.id.subtitulo_capitulo);
		 subtitulo_pistas = (TextView) findViewById(R.id.subtitulo_pistas);
		 subtitulo_capitulos_especiales = (TextView) findViewById(R.id.subtitulo_capitulos_especiales);
		 tv_p1 = (TextView) findViewById(R.id.tv_p1);
		 tv_p2 = (TextView) findViewById(R.id.tv_p2);
		 tv_p3 = (TextView) findViewById(R.id.tv_p3);
		 tv_p4 = (TextView) findViewById(R.id.tv_p4);
		
		 
		
			// A single Typeface instance is shared by every text view below.
			Typeface font = Typeface.createFromAsset(getAssets(),"pristina.ttf");
	
			titulo.setTypeface(font);
			tv1.setTypeface(font);
			tv2.setTypeface(font);
			tv3.setTypeface(font);
			tv4.setTypeface(font);
			tv5.setTypeface(font);
			tv6.setTypeface(font);
			tv7.setTypeface(font);
			tv8.setTypeface(font);
			tv9.setTypeface(font);
			tv91.setTypeface(font);
			tv92.setTypeface(font);
			tv93.setTypeface(font);
			tv94.setTypeface(font);
			tv95.setTypeface(font);
			tv96.setTypeface(font);
			tv10.setTypeface(font); 
			tv97.setTypeface(font); 
			tv98.setTypeface(font); 
			tv99.setTypeface(font); 
			tv910.setTypeface(font); 
			subtitulo_capitulos_especiales.setTypeface(font); 
			subtitulo_refranes.setTypeface(font); 
			subtitulo_refranes_especiales.setTypeface(font); 
			subtitulo_capitulo.setTypeface(font); 
			subtitulo_pistas.setTypeface(font); 
			tv_p1.setTypeface(font); 
			tv_p2.setTypeface(font); 
			tv_p3.setTypeface(font); 
			tv_p4.setTypeface(font); 
	
			
			tv1_v.setTypeface(font);
			tv2_v.setTypeface(font);
			subtitulo_version.setTypeface(font);
			
				
			// load returns the sound id, so the manager has to exist before clic can be set.
			snd = new SoundManager(getApplicationContext());
			
			// While this screen is showing, the volume keys act on the music stream.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			clic = snd.load(R.raw.audio_clic2);
			
			// Both options default to true when the user has never saved them.
			SharedPreferences prefs = getSharedPreferences("Opciones", MODE_PRIVATE);	
			sonido = prefs.getBoolean("audio",true);
			vibracion = prefs.getBoolean("vibrar",true);
			
			// Running total of correct answers over all regular chapters, used for the total,
			// percentage and level.
			int acertadas=0;
			
			int cuenta;
			int cuentacap;
			String nombreArchivo;
			String numeropregunta;
			int cap1=0;
			int cap2=0;
			int cap3=0;
			int cap4=0;
			int cap5=0;
			int cap6=0;
			int cap7=0;
			int cap8=0;
			int cap9=0;
			int cap10=0;
			int cap11=0;
			int cap12=0;
			int cap13=0;
			int cap14=0;
			int cap15=0;
			int cap16=0;
			int cap17=0;
			int cap18=0;
			int cap19=0;
			int cap20=0;
			int cap21=0;
			
			
			
		// acertadas is cumulative, so each chapter's count is the total minus the earlier chapters
		for (cuentacap=1;cuentacap<22;cuentacap++){
			// The files are RespuestasCap1 to RespuestasCap21, and each keeps one int per question
			// under the keys "1" to "20".
			nombreArchivo ="RespuestasCap"+cuentacap;
			SharedPreferences comprobarcapitulo = getSharedPreferences(nombreArchivo, MODE_PRIVATE);
			// There are 20 questions per chapter, which is why the total is shown out of 420 (21 x
			// 20).
			for(cuenta=1;cuenta<21;cuenta++)
			{
				numeropregunta=String.valueOf(cuenta);
				// A missing key adds 0, so unplayed chapters count as zero correct.
				acertadas = acertadas+comprobarcapitulo.getInt(numeropregunta, 0);
			}
			
			// Example: if chapter 1 adds 12 and acertadas reaches 30 after chapter 2, then cap1 =
			// 12 and cap2 = 30 - 12 = 18.
			if (cuentacap==1){cap1=acertadas;}
			if (cuentacap==2){cap2=acertadas-cap1;}
			if (cuentacap==3){cap3=acertadas-cap1-cap2;}
			if (cuentacap==4){cap4=acertadas-cap1-cap2-cap3;}
			if (cuentacap==5){cap5=acertadas-cap1-cap2-cap3-cap4;}
			if (cuentacap==6){cap6=acertadas-cap1-cap2-cap3-cap4-cap5;}
			if (cuentacap==7){cap7=acertadas-cap1-cap2-cap3-cap4-cap5-cap6;}
			if (cuentacap==8){cap8=acertadas-cap1-cap2-cap3-cap4-cap5-cap6-cap7;}
			if (cuentacap==9){cap9=acertadas-cap1-cap2-cap3-cap4-cap5-cap6-cap7-cap8;}
			if (cuentacap==10){cap10=acertadas-cap1-cap2-cap3-cap4-cap5-cap6-cap7-cap8-cap9;}
			if (cuentacap==11){cap11=acertadas-cap1-cap2-cap3-cap4-cap5-cap6-cap7-cap8-cap9-cap10;}
			if (cuentacap==12){cap12=acertadas-cap1-cap2-cap3-cap4-cap5-cap6-cap7-cap8-cap9-cap10-cap11;}
			if (cuentacap==13){cap13=acertadas-cap1-cap2-cap3-cap4-cap5-cap6-cap7-cap8-cap9-cap10-cap11-cap12;}
			if (cuentacap==14){cap14=acertadas-cap1-cap2-cap3-cap4-cap5-cap6-cap7-cap8-cap9-cap10-cap11-cap12-cap13;}
			if (cuentacap==15){cap15=acertadas-cap1-cap2-cap3-cap4-cap5-cap6-cap7-cap8-cap9-cap10-cap11-cap12-cap13-cap14;}
			if (cuentacap==16){cap16=acertadas-cap1-cap2-cap3-cap4-cap5-cap6-cap7-cap8-cap9-cap10-cap11-cap12-cap13-cap14-cap15;}
			if (cuentacap==17){cap17=acertadas-cap1-cap2-cap3-cap4-cap5-cap6-cap7-cap8-cap9-cap10-cap11-cap12-cap13-cap14-cap15-cap16;}
			if (cuentacap==18){cap18=acertadas-cap1-cap2-cap3-cap4-cap5-cap6-cap7-cap8-cap9-cap10-cap11-cap12-cap13-cap14-cap15-cap16-cap17;}
			if (cuentacap==19){cap19=acertadas-cap1-cap2-cap3-cap4-cap5-cap6-cap7-cap8-cap9-cap10-cap11-cap12-cap13-cap14-cap15-cap16-cap17-cap18;}
			if (cuentacap==20){cap20=acertadas-cap1-cap2-cap3-cap4-cap5-cap6-cap7-cap8-cap9-cap10-cap11-cap12-cap13-cap14-cap15-cap16-cap17-cap18-cap19;}
			if (cuentacap==21){cap21=acertadas-cap1-cap2-cap3-cap4-cap5-cap6-cap7-cap8-cap9-cap10-cap11-cap12-cap13-cap14-cap15-cap16-cap17-cap18-cap19-cap20;}
		}
			String totalaciertos =String.valueOf(acertadas);
			tv2.setText(totalaciertos+" de 420");
	
	
			
			
			
			int cap9991=0;
			int cap9992=0;
			int cap9993=0;
			int cap9994=0;
			int cap9995=0;
			int cap9996=0;
			int acertadas2 = 0;
						
			
		
		// The special chapters use files RespuestasCap9991 to RespuestasCap9996, again with 20
		// keys each, so the total is out of 120 (6 x 20).
		for (int cuentacap2=9991;cuentacap2<9997;cuentacap2++){
			nombreArchivo ="RespuestasCap"+cuentacap2;
			SharedPreferences comprobarcapitulo = getSharedPreferences(nombreArchivo, MODE_PRIVATE);
			for(int cuenta2=1;cuenta2<21;cuenta2++)
			{
				numeropregunta=String.valueOf(cuenta2);
				acertadas2 += comprobarcapitulo.getInt(numeropregunta, 0);
			}
			// Same subtraction scheme as the regular loop: each capN is acertadas2 minus the
			// special chapters already counted.
			if (cuentacap2==9991){cap9991=acertadas2;}
			if (cuentacap2==9992){cap9992=acertadas2-cap9991;}
			if (cuentacap2==9993){cap9993=acertadas2-cap9991-cap9992;}
			if (cuentacap2==9994){cap9994=acertadas2-cap9991-cap9992-cap9993;}
			if (cuentacap2==9995){cap9995=acertadas2-cap9991-cap9992-cap9993-cap9994;}
			if (cuentacap2==9996){cap9996=acertadas2-cap9991-cap9992-cap9993-cap9994-cap9995;}
		}
			String totalaciertos2 = String.valueOf(acertadas2);
			tv92.setText(totalaciertos2+" de 120");
			
			
			// The attempt count defaults to 0 when never stored, which the percentage code below
			// relies on.
			SharedPreferences sumarintento = getSharedPreferences("estadisticas", MODE_PRIVATE);
			int numeroDeIntentos = sumarintento.getInt("intentos", 0);
			String numeroIntentos = String.valueOf(numeroDeIntentos);
			tv4.setText(numeroIntentos);
			
			// The same "estadisticas" file is read again, this time for the separate count of
			// special-chapter attempts.
			SharedPreferences sumarintento2 = getSharedPreferences("estadisticas", MODE_PRIVATE);
			int numeroDeIntentos2 = sumarintento2.getInt("intentos_especiales", 0);
			String numeroIntentos2 = String.valueOf(numeroDeIntentos2);
			tv94.setText(numeroIntentos2);
			
			// Dividing only when attempts are above zero avoids division by zero. The division is
			// integer, so 7 correct in 9 attempts gives 700 / 9 = 77 %.
			if (numeroDeIntentos>0){
			int porcentaje = (acertadas*100)/(numeroDeIntentos);
			tv6.setText(String.valueOf(porcentaje)+" %");
			}else{tv6.setText("-");}
			
			if (numeroDeIntentos2>0){
			int porcentaje2 = (acertadas2*100)/(numeroDeIntentos2);
			tv96.setText(String.valueOf(porcentaje2)+" %");
			}else{tv96.setText("-");}
			
			
			
			// Every later threshold overwrites the earlier text, so the highest threshold reached
			// wins. For example, acertadas = 45 passes 5, 20 and 40 and shows "4 de 21", and
			// anything below 5 keeps "1 de 21".
			tv8.setText("1 de 21");
			if (acertadas>=5){tv8.setText("2 de 21");}
			if (acertadas>=20){tv8.setText("3 de 21");}
			if (acertadas>=40){tv8.setText("4 de 21");}
			if (acertadas>=60){tv8.setText("5 de 21");}
			if (acertadas>=80){tv8.setText("6 de 21");}
			if (acertadas>=100){tv8.setText("7 de 21");}
			if (acertadas>=120){tv8.setText("8 de 21");}
			if (acertadas>=140){tv8.setText("9 de 21");}
			if (acertadas>=160){tv8.setText("10 de 21");}
			if (acertadas>=180){tv8.setText("11 de 21");}
			if (acertadas>=200){tv8.setText("12 de 21");}
			if (acertadas>=220){tv8.setText("13 de 21");}
			if (acertadas>=240){tv8.setText("14 de 21");}
			if (acertadas>=260){tv8.setText("15 de 21");}
			if (acertadas>=280){tv8.setText("16 de 21");}
			if (acertadas>=300){tv8.setText("17 de 21");}
			if (acertadas>=320){tv8.setText("18 de 21");}
			if (acertadas>=340){tv8.setText("19 de 21");}
			if (acertadas>=360){tv8.setText("20 de 21");}
			if (acertadas>=380){tv8.setText("21 de 21");}
			
			
			// The first step tests the regular total and the later ones test the special total,
			// each one independently. With acertadas = 25 and acertadas2 = 35, the result is "3 de
			// 6". With acertadas = 0 and acertadas2 = 10, it is "2 de 6".
			tv98.setText("0 de 6");
			if (acertadas>=20){tv98.setText("1 de 6");}
			if (acertadas2>=10){tv98.setText("2 de 6");}
			if (acertadas2>=30){tv98.setText("3 de 6");}
			if (acertadas2>=50){tv98.setText("4 de 6");}
			if (acertadas2>=70){tv98.setText("5 de 6");}
			if (acertadas2>=90){tv98.setText("6 de 6");}
			
			// A chapter counts as complete only when its derived count is exactly 20, meaning all
			// its questions are stored as correct.
			int capitulosCompletos=0;
			
			if (cap1==20){capitulosCompletos=capitulosCompletos+1;}
			if (cap2==20){capitulosCompletos=capitulosCompletos+1;}
			if (cap3==20){capitulosCompletos=capitulosCompletos+1;}
			if (cap4==20){capitulosCompletos=capitulosCompletos+1;}
			if (cap5==20){capitulosCompletos=capitulosCompletos+1;}
			if (cap6==20){capitulosCompletos=capitulosCompletos+1;}
			if (cap7==20){capitulosCompletos=capitulosCompletos+1;}
			if (cap8==20){capitulosCompletos=capitulosCompletos+1;}
			if (cap9==20){capitulosCompletos=capitulosCompletos+1;}
			if (cap10==20){capitulosCompletos=capitulosCompletos+1;}
			if (cap11==20){capitulosCompletos=capitulosCompletos+1;}
			if (cap12==20){capitulosCompletos=capitulosCompletos+1;}
			if (cap13==20){capitulosCompletos=capitulosCompletos+1;}
			if (cap14==20){capitulosCompletos=capitulosCompletos+1;}
			if (cap15==20){capitulosCompletos=capitulosCompletos+1;}
			if (cap16==20){capitulosCompletos=capitulosCompletos+1;}
			if (cap17==20){capitulosCompletos=capitulosCompletos+1;}
			if (cap18==20){capitulosCompletos=capitulosCompletos+1;}
			if (cap19==20){capitulosCompletos=capitulosCompletos+1;}
			if (cap20==20){capitulosCompletos=capitulosCompletos+1;}
			if (cap21==20){capitulosCompletos=capitulosCompletos+1;}
			
			tv10.setText(String.valueOf(capitulosCompletos)+" de 21");
			
			
			// Same exact-20 test, applied to the six special chapters.
			int capitulosCompletos2=0;
			
			if (cap9991==20){capitulosCompletos2=capitulosCompletos2+1;}
			if (cap9992==20){capitulosCompletos2=capitulosCompletos2+1;}
			if (cap9993==20){capitulosCompletos2=capitulosCompletos2+1;}
			if (cap9994==20){capitulosCompletos2=capitulosCompletos2+1;}
			if (cap9995==20){capitulosCompletos2=capitulosCompletos2+1;}
			if (cap9996==20){capitulosCompletos2=capitulosCompletos2+1;}
			
			
			
			tv910.setText(String.valueOf(capitulosCompletos2)+" de 6");
			
			// When nothing has been stored yet, available hint points show 10 and used points show
			// 0.
			SharedPreferences numerodepuntosdepista = getSharedPreferences("PuntosDePista", MODE_PRIVATE);
			int puntos_de_pista = numerodepuntosdepista.getInt("puntosdisponibles", 10);
			tv_p2.setText(String.valueOf(puntos_de_pista));
			
			SharedPreferences puntosdepistausados = getSharedPreferences("PuntosDePista", MODE_PRIVATE);
			int puntosusadostemporal = puntosdepistausados.getInt("puntosusados", 0);
			tv_p4.setText(String.valueOf(puntosusadostemporal));
			
			// Premium defaults to false, so the screen shows "No" until that flag has been saved
			// as true.
			SharedPreferences premiumpref = getSharedPreferences("PuntosDePista", MODE_PRIVATE);
			premium = premiumpref.getBoolean("premium", false);
			
			if (premium){
				tv2_v.setText("Si");
			}else{
				tv2_v.setText("No");
			}
			
	 }

/**
 * The public void (View) signature is the form an android:onClick attribute in a layout binds to.
 * It uses the sonido value cached in onCreate.
 */
public void Boton_atras(View v){
	if (sonido){snd.play(clic);}
  	finish();
}	

@Override
public void onBackPressed() {
	
	SharedPreferences prefs = getSharedPreferences("Opciones", MODE_PRIVATE);	
	sonido = prefs.getBoolean("audio",true);
	if (sonido){snd.play(clic);}
  	finish(); 
}

}
