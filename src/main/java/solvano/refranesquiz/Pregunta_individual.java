/*
 * Runs one proverb question: it reads the chosen chapter and proverb number from shared
 * preferences, loads that chapter's question and answer string arrays, and checks what the player
 * typed against the stored answer. A correct answer is saved as a 1 in a per-chapter preferences
 * file, and that file is what this screen and its progress counters read back. After each correct
 * answer the code totals these flags to grant hint points and show unlock and completion dialogs.
 * Moving to the previous or next proverb rewrites the proverb number and restarts this same
 * activity, which then rebuilds itself from preferences in onCreate.
 */
package solvano.refranesquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

/**
 * Each instance shows one proverb, chosen by the "Capitulos" preferences at creation time, and
 * every handler reads that choice back through num_capitulo and num_refran.
 */
public class Pregunta_individual extends Activity {

    /**
     * Sound helper whose load calls return ids that play later takes; the three ids below are
     * filled once in onCreate.
     */
    SoundManager snd;
    int sndCorrectoInt;
    int sndErrorInt;
    /**
     * Stays null for premium players, because it is only built when premium is false, and every
     * use of it is guarded by the same flag.
     */
    private InterstitialAd interstitial;
    
    /**
     * Chapter number from preferences: 1 to 21 are normal chapters and 9991 to 9996 are special
     * ones, and it also names the progress file "RespuestasCap" + number.
     */
    int num_capitulo;
    /**
     * Proverb number from preferences, used directly as the index into the loaded arrays; the
     * previous and next buttons keep it within 1 to 20.
     */
    int num_refran;
    TextView titulo;
    TextView pregunta;
    ImageView imagen_correcto;
    Button ayuda_refran;
    Button compartir_refran;
    Button boton_anterior;
    Button boton_siguiente;
    EditText et_respuesta;
    Button comprobar;
    TextView nombre_usuario;
    
    /**
     * Reread from the "Opciones" preferences right before each use, so a change made in the
     * options takes effect without recreating this screen.
     */
    Boolean vibracion;
    Boolean sonido;
    Boolean premium;
      
    /**
     * Static, so the arrays last loaded stay shared across instances until another chapter branch
     * in onCreate replaces them.
     */
    public static String[] texto_respuesta;
    public static String[] texto_pregunta;
    /**
     * Submitter names, loaded only for chapters 13 to 21 and 9995 to 9996, and read only for those
     * same chapters.
     */
    public static String[] usuarios;
    /**
     * Kept static and filled in boton_comprobar: the typed text, the stored answer in upper case,
     * and the stored answer with only its first letter raised.
     */
    public static String respuesta;
    public static String respuestamayusc;
    public static  String respuestaunamayusc;
    
    /**
     * Sound id of the click played by every navigation handler.
     */
    int clic;
    
    
    @SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    	setContentView(R.layout.pregunta_individual);   	
    	
    	// Keeps the soft keyboard closed when the screen opens, even though the answer field is
    	// present.
    	getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        
    	
    	SharedPreferences prefpremium = super.getSharedPreferences("PuntosDePista", Context.MODE_PRIVATE);
    	// Defaults to false, so a player with no stored flag gets the interstitial ad loaded here
    	// and shown after a correct answer.
    	premium = prefpremium.getBoolean("premium", false);
    	
    	if(!premium){
    	
	    // Create the interstitial
	    	interstitial = new InterstitialAd(this);
	    	interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	
	    // Create ad request.
	    	AdRequest adRequest = new AdRequest.Builder()
	    	.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    	.build();
	    	
	    // Begin loading your interstitial.
	    	interstitial.loadAd(adRequest);
    	}

    	
    	nombre_usuario = (TextView)findViewById(R.id.nombre_usuario);
    	imagen_correcto = (ImageView)findViewById(R.id.imagen_correcto);
    	boton_anterior = (Button)findViewById(R.id.boton_anterior);
    	boton_siguiente = (Button)findViewById(R.id.boton_siguiente);
        comprobar = (Button)findViewById(R.id.comprobar);
        titulo = (TextView)findViewById(R.id.titulo);
        et_respuesta = (EditText)findViewById(R.id.et_respuesta);
        pregunta = (TextView)findViewById(R.id.pregunta);
        ayuda_refran = (Button)findViewById(R.id.ayuda_refran);
        compartir_refran = (Button)findViewById(R.id.compartir_refran);
    	
     
       	// The same asset font is applied to the title, question, answer field and submitter label.
       	Typeface font = Typeface.createFromAsset(getAssets(), "pristina.ttf");
        titulo.setTypeface(font);
        pregunta.setTypeface(font);
        et_respuesta.setTypeface(font);
        nombre_usuario.setTypeface(font);
       
        // Starting state for an unsolved proverb; the block that reads saved progress below flips
        // these when the proverb was already solved.
        imagen_correcto.setVisibility(View.INVISIBLE);
        ayuda_refran.setVisibility(View.VISIBLE);
    	compartir_refran.setVisibility(View.INVISIBLE);
      
    	  //sonidos
        
        SharedPreferences prefSonido = super.getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = prefSonido.getBoolean("audio", true);
        
        snd = new SoundManager(getApplicationContext());
        // Volume keys on this screen adjust the music stream.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        clic = snd.load(R.raw.audio_clic2);
        sndErrorInt = snd.load(R.raw.snd_error);
        sndCorrectoInt = snd.load(R.raw.snd_correcto);

        
		SharedPreferences cap = super.getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
    	// Both values default to 0 when never written; only the chapter numbers handled below load
    	// any arrays, so any other value leaves the static arrays as they were.
    	num_capitulo = cap.getInt("Capitulo",0);
    	num_refran = cap.getInt("refran",0);
    	
    	// The title shows the proverb number, so proverb 7 reads as "Refrán  7".
    	titulo.setText("Refrán  " + String.valueOf(num_refran));

    	// Every branch picks the question and answer arrays for one chapter; chapters 13 and above
    	// also load submitter names.
    	if (num_capitulo == 1) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap1);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap1);
    	}
    	
    	if (num_capitulo == 2) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap2);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap2);
    	}
    	
    	if (num_capitulo == 3) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap3);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap3);
    	}
    	
    	if (num_capitulo == 4) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap4);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap4);
    	}
    	
    	if (num_capitulo == 5) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap5);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap5);
    	}
    	
    	if (num_capitulo == 6) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap6);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap6);
    	}
    	
    	if (num_capitulo == 7) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap7);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap7);
    	}
    	
    	if (num_capitulo == 8) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap8);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap8);
    	}
    	
    	if (num_capitulo == 9) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap9);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap9);
    	}
    	
    	if (num_capitulo == 10) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap10);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap10);
    	}
    	
    	if (num_capitulo == 11) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap11);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap11);
    	}
    	
    	if (num_capitulo == 12) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap12);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap12);
    	}
    	
    	if (num_capitulo == 13) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap13);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap13);
    	    // From chapter 13 onward, each proverb also carries a submitter name in a third array
    	    // aligned by index with the questions.
    	    usuarios = res.getStringArray(R.array.usuarios_cap13);
    	}
    	
    	if (num_capitulo == 14) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap14);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap14);
    	    usuarios = res.getStringArray(R.array.usuarios_cap14);
    	}
    	
    	if (num_capitulo == 15) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap15);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap15);
    	    usuarios = res.getStringArray(R.array.usuarios_cap15);
    	} 
    	
    	if (num_capitulo == 16) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap16);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap16);
    	    usuarios = res.getStringArray(R.array.usuarios_cap16);
    	}
    	
    	if (num_capitulo == 17) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap17);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap17);
    	    usuarios = res.getStringArray(R.array.usuarios_cap17);
    	}
    	
    	if (num_capitulo == 18) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap18);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap18);
    	    usuarios = res.getStringArray(R.array.usuarios_cap18);
    	}
    	
    	if (num_capitulo == 19) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap19);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap19);
    	    usuarios = res.getStringArray(R.array.usuarios_cap19);
    	}
    	
    	if (num_capitulo == 20) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap20);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap20);
    	    usuarios = res.getStringArray(R.array.usuarios_cap20);
    	}
    	
    	if (num_capitulo == 21) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap21);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap21);
    	    usuarios = res.getStringArray(R.array.usuarios_cap21);
    	}
    	
    	//					Capitulos Especiales                      //
    	
    	if (num_capitulo == 9991) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap9991);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap9991);
    	}
    	
    	if (num_capitulo == 9992) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap9992);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap9992);
    	}
    	
    	if (num_capitulo == 9993) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap9993);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap9993);
    	}
    	
    	if (num_capitulo == 9994) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap9994);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap9994);
    	}
    	
    	if (num_capitulo == 9995) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap9995);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap9995);
    	    usuarios = res.getStringArray(R.array.usuarios_cap9995);
    	}
    	
    	if (num_capitulo == 9996) {
    	    Resources res = getResources();
    	    texto_pregunta = res.getStringArray(R.array.preguntas_cap9996);
    	    texto_respuesta = res.getStringArray(R.array.respuestas_cap9996);
    	    usuarios = res.getStringArray(R.array.usuarios_cap9996);
    	}
    	
    	// Index num_refran is used as is, so each array must hold an entry at every proverb number
    	// the chapter list can store.
    	pregunta.setText(texto_pregunta[num_refran]);
    	
    	// Reads usuarios only for chapters 13 to 9989 or from 9995 up, which are exactly the
    	// chapters whose branch loads it; an empty name leaves the submitter label unset.
    	if(((num_capitulo >= 13)&& ((num_capitulo < 9990))||(num_capitulo >= 9995)) && (!usuarios[num_refran].equals(""))){
    		nombre_usuario.setText("Enviado por:\n" + usuarios[num_refran]);		
    	}
    	
    	// Progress lives in one preferences file per chapter, keyed by the proverb number as text.
    	// For chapter 3, proverb 7, that is file "RespuestasCap3", key "7", and the value 1 means
    	// solved.
    	String nombreArchivo = "RespuestasCap"  + num_capitulo;
		SharedPreferences comprobarcapitulo;      
		comprobarcapitulo = super.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
		String numeropregunta = String.valueOf(num_refran);
    	int correcto = comprobarcapitulo.getInt(numeropregunta,0); 
    	// A solved proverb reopens with its answer filled in, the tick shown, checking and the
    	// hint button hidden, and sharing offered instead.
    	if(correcto==1){	
    		et_respuesta.setText(texto_respuesta[num_refran]);
    		imagen_correcto.setVisibility(View.VISIBLE);		
    		comprobar.setVisibility(View.INVISIBLE);
    		ayuda_refran.setVisibility(View.INVISIBLE);
    		compartir_refran.setVisibility(View.VISIBLE);
    	}  	
    	
    	// Hiding the arrows at proverbs 1 and 20 is what keeps bt_anterior and bt_siguiente from
    	// writing a number outside 1 to 20.
    	if(num_refran==1){
    		boton_anterior.setVisibility(View.INVISIBLE);
    	}
    	
    	if(num_refran==20){
    		boton_siguiente.setVisibility(View.INVISIBLE);
    	}
 
    }
    
    /**
     * Back leads to the chapter's question list instead of the previous activity, and finish drops
     * this screen from the back stack.
     */
    public void onBackPressed(){
    	
        SharedPreferences prefSonido = super.getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = prefSonido.getBoolean("audio", true);
        
        if(sonido){snd.play(clic);}
    	
        Intent i = new Intent(this, Capitulo_lista_preguntas.class);
        startActivity(i);
        finish();
        return;
    }
    
    /**
     * Click handler from the layout, with the same effect as pressing back.
     */
    public void Boton_atras(View v){
            
        SharedPreferences prefSonido = super.getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = prefSonido.getBoolean("audio", true);
        
        if(sonido){snd.play(clic);}

     	Intent i = new Intent(this, Capitulo_lista_preguntas.class);
      	startActivity(i);
      	finish();
    }
    
    /**
     * Checks the typed answer. It counts the attempt, then either records a correct answer and
     * works out rewards and unlock notices, or clears the field and gives error feedback.
     */
    public void boton_comprobar(View v){
    	
    	respuesta = et_respuesta.getText().toString();
    	// Builds the two accepted case forms of the stored answer. For a stored "abc" that gives
    	// "ABC" and "Abc"; substring(0, 1) needs a non-empty stored answer, or it throws.
    	respuestamayusc = texto_respuesta[num_refran].toUpperCase(Locale.getDefault());
    	respuestaunamayusc = texto_respuesta[num_refran].substring(0, 1).toUpperCase(Locale.getDefault()) + texto_respuesta[num_refran].substring(1, texto_respuesta[num_refran].length());
     
      	// Solo cuenta como intento si hay respuesta escrita
      	if(!respuesta.equals("")) {
      	// Attempts on special chapters go to the "intentos_especiales" counter and all others to
      	// "intentos", both in the "estadisticas" file, and an empty field counts as no attempt.
      	if(num_capitulo>9990) {
      		SharedPreferences sumarintento;
     		sumarintento = super.getSharedPreferences("estadisticas", Context.MODE_PRIVATE);
     		SharedPreferences.Editor editorStats = sumarintento.edit();
     		int estadisticas_int_especial = sumarintento.getInt("intentos_especiales", 0);
     		estadisticas_int_especial++;
     		editorStats.putInt("intentos_especiales", estadisticas_int_especial);
     		editorStats.commit();	
      	} else {
      		SharedPreferences sumarintento;
     		sumarintento = super.getSharedPreferences("estadisticas", Context.MODE_PRIVATE);
     		SharedPreferences.Editor editorStats = sumarintento.edit();
      		int estadisticas_int = sumarintento.getInt("intentos", 0);
      		estadisticas_int++;
      		editorStats.putInt("intentos", estadisticas_int);
      		editorStats.commit();
      	}
      	}
      	

        
        //Oculta el teclado
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // Closes the keyboard whatever the result, so the feedback and any dialog are not covered.
        imm.hideSoftInputFromWindow(et_respuesta.getWindowToken(), 0);

        SharedPreferences prefSonido = super.getSharedPreferences("Opciones", Context.MODE_PRIVATE);

    		// Accepts the stored answer, its first-letter-capitalized form or its all-caps form,
    		// each alone, with one trailing space, one leading space, or both. For stored "abc",
    		// "abc", " Abc" and "ABC " pass, while "aBc" or two spaces fail. An empty field fails
    		// unless the stored answer is itself empty.
    		if((respuesta.equals(texto_respuesta[num_refran])) || (respuesta.equals(respuestaunamayusc)) || (respuesta.equals(respuestaunamayusc + " ")) || (respuesta.equals(" " + respuestaunamayusc + " ")) || (respuesta.equals(" " + respuestaunamayusc))  || (respuesta.equals(respuestamayusc))  || (respuesta.equals(respuestamayusc + " "))  || (respuesta.equals(" " + respuestamayusc + " "))  || (respuesta.equals(" " + respuestamayusc))    || (respuesta.equals(texto_respuesta[num_refran] + " "))   ||(respuesta.equals(" " + texto_respuesta[num_refran] + " ")) || (respuesta.equals(" " + texto_respuesta[num_refran]))){
    		
    		//Mostrar anuncio Inters si no eres Premium
            
            if(!premium){
            
            // The ad is shown only if loading has already finished; otherwise this answer passes
            // with no ad and nothing retries it.
            if (interstitial.isLoaded()){
            	interstitial.show();
            }

            }
            
    		
    		// Writes the solved flag before any counting below, so the totals already include this
    		// proverb.
    		String numeropregunta = String.valueOf(num_refran);
    		String nombreArchivo = "RespuestasCap"  + num_capitulo;
    		SharedPreferences comprobarcapitulo;      
    		comprobarcapitulo = super.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
    		SharedPreferences.Editor editor = comprobarcapitulo.edit();
    		editor.putInt(numeropregunta, 1);
    		editor.commit();
    		imagen_correcto.setVisibility(View.VISIBLE);		
    		comprobar.setVisibility(View.INVISIBLE);
    		ayuda_refran.setVisibility(View.INVISIBLE);
    		compartir_refran.setVisibility(View.VISIBLE);

    		
    		//Comprobar si el Capítulo está completado
    		int totalacertadascap = 0;
    		for (int cuenta2 = 1; cuenta2 < 21; cuenta2++){
    			String numeropregunta2 = String.valueOf(cuenta2);
    			SharedPreferences probarcap;
    			probarcap = super.getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
    			int correcto2 = probarcap.getInt(numeropregunta2,0); 
    			if(correcto2==1){totalacertadascap = totalacertadascap + 1;}

    			//Premiar con 10 puntos de pista al completar el Capítulo
    			if(totalacertadascap == 20){
    				SharedPreferences numerodepuntosdepista;
    				numerodepuntosdepista = super.getSharedPreferences("PuntosDePista", Context.MODE_PRIVATE);
    				int puntos_de_pista = numerodepuntosdepista.getInt("puntosdisponibles", 10);
    				puntos_de_pista = puntos_de_pista + 10;
    				SharedPreferences.Editor editorparapistas = numerodepuntosdepista.edit();
    				editorparapistas.putInt("puntosdisponibles", puntos_de_pista);
    				editorparapistas.commit(); 
    				completarCap();
    			}
    		}
    		
    		

    		
    		// Capitulos normales completados
    		
    		int acertadas;
    		// For normal chapters, totals the solved flags across chapter files 1 to 21, with 20
    		// proverbs each, for at most 420.
    		if(num_capitulo<9990){
    			
        		acertadas = 0;
        		for (int cuentacap = 1; cuentacap < 22; cuentacap++){
        			String nombreArchivo1 = "RespuestasCap"  + cuentacap;
        			SharedPreferences sacartotal;
        			sacartotal = super.getSharedPreferences(nombreArchivo1, Context.MODE_PRIVATE);
        			for (int cuenta = 1; cuenta < 21; cuenta++){
        				String numeropregunta1 = String.valueOf(cuenta);
        				int correcto = sacartotal.getInt(numeropregunta1, 0);
        				acertadas = acertadas + correcto;					
        			}
        		}

        		//Premiar con 5 puntos de pista cada nº exacto de 20 refranes acertados
        		
        		if(acertadas % 20 == 0){
        			SharedPreferences numerodepuntosdepista;
        			numerodepuntosdepista = super.getSharedPreferences("PuntosDePista", Context.MODE_PRIVATE);
        			int puntos_de_pista = numerodepuntosdepista.getInt("puntosdisponibles", 10);
        			puntos_de_pista = puntos_de_pista + 5;
        			SharedPreferences.Editor editorparapistas = numerodepuntosdepista.edit();
        			editorparapistas.putInt("puntosdisponibles", puntos_de_pista);
        			editorparapistas.commit();
        			// Shown just after the points are committed, so the dialog describes a grant
        			// that is already saved.
        			completar20();
        			
        		}		
        		
        		// Comprobar si se ha completado uno de los capítulos más importantes
        		 
        		 
        		if(acertadas == 5){avisar_capitulo("5", "2" );}
        		if(acertadas == 20){avisar_capitulo("20", "3" );}
        		if(acertadas == 20){avisar_capitulo_esp();}
        		if(acertadas == 40){avisar_capitulo("40", "4" );}
        		if(acertadas == 60){avisar_capitulo("60", "5" );}
        		if(acertadas == 80){avisar_capitulo("80", "6" );}
        		if(acertadas == 100){avisar_capitulo("100", "7" );}
        		if(acertadas == 120){avisar_capitulo("120", "8" );}
        		if(acertadas == 140){avisar_capitulo("140", "9" );}
        		if(acertadas == 160){avisar_capitulo("160", "10" );}
        		if(acertadas == 180){avisar_capitulo("180", "11" );}
        		if(acertadas == 200){avisar_capitulo("200", "12" );}
        		if(acertadas == 220){avisar_capitulo("220", "13" );}
        		if(acertadas == 240){avisar_capitulo("240", "14" );}
        		if(acertadas == 260){avisar_capitulo("260", "15" );}
        		if(acertadas == 280){avisar_capitulo("280", "16" );}
        		if(acertadas == 300){avisar_capitulo("300", "17" );}
        		if(acertadas == 320){avisar_capitulo("320", "18" );}
        		if(acertadas == 340){avisar_capitulo("340", "19" );}
        		if(acertadas == 360){avisar_capitulo("360", "20" );}
        		if(acertadas == 380){avisar_capitulo("380", "21" );}
        		// At 420 every normal proverb is solved, and the special total decides which
        		// closing message appears, with 120 meaning all six special chapters are done.
        		if(acertadas == 420){
        			if(comprobar_especiales()==120){avisar_juego_completo();
        			}else{avisar_faltan_especiales();
        			}   
        		}
    		}		
    		// Capitulos especiales completados

    		if(num_capitulo>9990){
        		acertadas = 0;
        		for (int cuentacap = 9991; cuentacap<9997; cuentacap++){
        			String nombreArchivo1 = "RespuestasCap"  + cuentacap;
        			SharedPreferences sacartotal;
        			sacartotal = super.getSharedPreferences(nombreArchivo1, Context.MODE_PRIVATE);
        			for (int cuenta = 1; cuenta < 21; cuenta++){
        				String numeropregunta1 = String.valueOf(cuenta);
        				int correcto = sacartotal.getInt(numeropregunta1, 0);
        				acertadas = acertadas + correcto;					
        			}
        		}

        		//Premiar con 5 puntos de pista cada nº exacto de 20 refranes acertados
        		
        		if(acertadas % 20 == 0){
        			SharedPreferences numerodepuntosdepista;
        			numerodepuntosdepista = super.getSharedPreferences("PuntosDePista", Context.MODE_PRIVATE);
        			int puntos_de_pista = numerodepuntosdepista.getInt("puntosdisponibles", 10);
        			puntos_de_pista = puntos_de_pista + 5;
        			SharedPreferences.Editor editorparapistas = numerodepuntosdepista.edit();
        			editorparapistas.putInt("puntosdisponibles", puntos_de_pista);
        			editorparapistas.commit();
        			completar20();
        			
        		}		
        		
        		// Comprobar si se ha completado uno de los capítulos más importantes
        		
        		if(acertadas == 10){avisar_capitulo_especial("10", "2" );}
        		if(acertadas == 30){avisar_capitulo_especial("30", "3" );}
        		if(acertadas == 50){avisar_capitulo_especial("50", "4" );}
        		if(acertadas == 70){avisar_capitulo_especial("70", "5" );}
        		if(acertadas == 90){avisar_capitulo_especial("90", "6" );}
        		// At 120 every special proverb is solved, and 420 on the normal side means the
        		// whole game is done.
        		if(acertadas == 120){ 
        			if(comprobar_normales()==420){avisar_juego_completo();
        			} else { avisar_faltan_normales();	
        			}
        		}
        		
    		}
    		
    		
    		//Vibración del móvil o tablet al acertar
    		
    		vibracion = prefSonido.getBoolean("vibrar", true);
            // One 350 ms pulse for a correct answer, skipped when "vibrar" is false; it defaults
            // to on.
            if(vibracion){
    		Vibrator vibracionMovil = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
    		vibracionMovil.vibrate(350);

            }
            
            
            //Sonido de acierto
            sonido = prefSonido.getBoolean("audio", true);
           
            if(sonido){snd.play(sndCorrectoInt);}

    	} else {
    		// A wrong answer wipes the field and hides the tick; no progress is written.
    		et_respuesta.setText("");
    		imagen_correcto.setVisibility(View.INVISIBLE);	
    		
    		vibracion = prefSonido.getBoolean("vibrar", true);
            if(vibracion){
            	Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            	// Double buzz for a wrong answer: no delay, 150 ms on, 20 ms off, 150 ms on, and
            	// -1 means no repeat.
            	vib.vibrate(new long[] {0, 150, 20, 150}, -1);
         }
            
            sonido = prefSonido.getBoolean("audio", true);  
        if(sonido){snd.play(sndErrorInt);}           
    	}
    }
    
    /**
     * Layout handler that returns to the question list and closes this screen, the same path as
     * onBackPressed.
     */
    public void bt_volver(View v){
        SharedPreferences prefSonido = super.getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = prefSonido.getBoolean("audio", true);
        
        if(sonido){snd.play(clic);}
    	
        Intent i = new Intent(this, Capitulo_lista_preguntas.class);
        startActivity(i);
        finish();
    }
    
    /**
     * Goes straight to the main screen, and finish removes this question from the back stack.
     */
    public void bt_inicio (View w) {
    	
        SharedPreferences prefSonido = super.getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = prefSonido.getBoolean("audio", true);
        
        if(sonido){snd.play(clic);}
    	
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();
    }

    
    /**
     * Stores the previous proverb number, then restarts with the same intent so onCreate reads it
     * back. The commit must finish before startActivity, or the new instance would read the old
     * number.
     */
    public void bt_anterior(View v){
    	
        SharedPreferences prefSonido = super.getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = prefSonido.getBoolean("audio", true);
        
        if(sonido){snd.play(clic);}
    	
     SharedPreferences refranes;
     refranes = super.getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
     SharedPreferences.Editor editor = refranes.edit();
     editor.putInt("refran",num_refran-1);
     editor.commit();
     Intent intent = getIntent();
     finish();         
     startActivity(intent);
    }
    
    /**
     * Same as bt_anterior but one proverb forward; hiding this button at proverb 20 stops the
     * number from passing 20.
     */
    public void bt_siguiente(View v){
    	
        SharedPreferences prefSonido = super.getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = prefSonido.getBoolean("audio", true);
        
        if(sonido){snd.play(clic);}
    	
     SharedPreferences refranes;
     refranes = super.getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
     SharedPreferences.Editor editor = refranes.edit();
     editor.putInt("refran",num_refran+1);
     editor.commit();
     Intent intent = getIntent();
     finish();         
     startActivity(intent);
    }
    
    /**
     * Opens the hints screen without finishing, so going back there returns to this question.
     */
    public void ir_pistas(View v){
    	
        SharedPreferences prefSonido = super.getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = prefSonido.getBoolean("audio", true);
        
        if(sonido){snd.play(clic);}
    	
     Intent i = new Intent(this, Pistas.class);
     startActivity(i);
    }
    
    /**
     * Non-cancelable dialog whose button, having no listener, only dismisses it. It appears after
     * the 10 chapter-completion points are already saved.
     */
    public void completarCap(){
    	
		AlertDialog.Builder premioCap = new AlertDialog.Builder(this);
		premioCap.setTitle("¡¡ Capítulo completado !!");
		premioCap.setMessage("¡ Enhorabuena !\nHas conseguido 10 puntos de pista adicionales por completar el capítulo.");
		premioCap.setPositiveButton("Continuar", null);
		premioCap.setCancelable(false);
		premioCap.create();
		premioCap.show();
		
    }
    
   /**
    * Shown after each 5-point grant made at a multiple of 20 solved proverbs, in either the normal
    * or special totals.
    */
   public void completar20(){
    	
		AlertDialog.Builder premioCap2 = new AlertDialog.Builder(this);
		premioCap2.setTitle("¡¡ Enhorabuena !!");
		premioCap2.setMessage("Has conseguido 5 puntos de pista adicionales por completar 20 refranes individuales.\nRecuerda que conseguiras otros 5 punto cada 20 refranes completados.");
		premioCap2.setPositiveButton("Continuar", null);
		premioCap2.setCancelable(false);
		premioCap2.create();
		premioCap2.show();
		
    }
    
   /**
    * Both arguments are shown exactly as passed, for example "20" and "3" for the third chapter
    * opening at 20 solved proverbs.
    */
   public void avisar_capitulo(String acertadas, String capitulo) {
	   
		AlertDialog.Builder alertaC = new AlertDialog.Builder(this);
		alertaC.setTitle("Nuevo capítulo disponible !");
		alertaC.setMessage("Has completado "+ acertadas + " refranes. Ahora puedes acceder al capítulo " + capitulo );
		alertaC.setPositiveButton("Aceptar", null);
		alertaC.setCancelable(false);
		alertaC.create();
		alertaC.show();
	   
   }
   
   /**
    * Shown only when the normal-chapter total is exactly 20, alongside the chapter 3 notice.
    */
   public void avisar_capitulo_esp() {
	   
		AlertDialog.Builder alertaC2 = new AlertDialog.Builder(this);
		alertaC2.setTitle("Capítulos especiales disponibles !");
		alertaC2.setMessage("Has completado 20 refranes. Ahora puedes acceder a la categoría de capítulos especiales");
		alertaC2.setPositiveButton("Aceptar", null);
		alertaC2.setCancelable(false);
		alertaC2.create();
		alertaC2.show();
	   
   }
   
/**
 * Special-chapter version of avisar_capitulo; the first argument counts solved special proverbs
 * only.
 */
public void avisar_capitulo_especial(String acertadas, String capitulo) {
	   
		AlertDialog.Builder alertaC3 = new AlertDialog.Builder(this);
		alertaC3.setTitle("Nuevo capítulo especial disponible !");
		alertaC3.setMessage("Has completado "+ acertadas + " refranes especiales. Ahora puedes acceder al capítulo " + capitulo );
		alertaC3.setPositiveButton("Aceptar", null);
		alertaC3.setCancelable(false);
		alertaC3.create();
		alertaC3.show();
	   
   }
    
    /**
     * Shares the question text plus the store link as plain text through the system chooser,
     * leaving out the answer so others can help.
     */
    public void ayuda_refran(View v) {
    	
      	Intent sendIntent = new Intent(Intent.ACTION_SEND);
    	String texto_ayuda_refran = getResources().getString(R.string.texto_ayuda_refran);
    	texto_ayuda_refran += "- " + texto_pregunta[num_refran] + "\n\n";
		texto_ayuda_refran += "https://play.google.com/store/apps/details?id=solvano.refranesquiz";
    	sendIntent.putExtra(Intent.EXTRA_TEXT, texto_ayuda_refran);
    	sendIntent.setType("text/plain");
    	startActivity(sendIntent);
    	
    }
    
    /**
     * Shares the question with its solution and the store link; the button only shows once the
     * proverb is solved.
     */
    public void compartir_refran(View v) {
    	
      	Intent sendIntent = new Intent(Intent.ACTION_SEND);
    	String texto_compartir_refran = getResources().getString(R.string.texto_compartir_refran);
    	texto_compartir_refran += "- " + texto_pregunta[num_refran] + "\n\n";
    	texto_compartir_refran += "Solución: " + texto_respuesta[num_refran] + "\n\n";
		texto_compartir_refran += "https://play.google.com/store/apps/details?id=solvano.refranesquiz";
    	sendIntent.putExtra(Intent.EXTRA_TEXT, texto_compartir_refran);
    	sendIntent.setType("text/plain");
    	startActivity(sendIntent);
    	
    }
    
   /**
    * Reached from either branch only when both the normal total is 420 and the special total is
    * 120.
    */
   public void avisar_juego_completo() {
   	   
		AlertDialog.Builder alertaC4 = new AlertDialog.Builder(this);
		alertaC4.setTitle("Enhorabuena !");
		alertaC4.setMessage("Has completado todos los capítulos disponibles hasta el momento, tanto normales como especiales.\nEn la próxima actualización muchos más !\n\nGracias por jugar a Refranes Quiz ! ");
		alertaC4.setPositiveButton("Aceptar", null);
		alertaC4.setCancelable(false);
		alertaC4.create();
		alertaC4.show();
	   
   }
   
   /**
    * Shown when the normal total reaches 420 while the special total is below 120.
    */
   public void avisar_faltan_especiales() {
   	   
		AlertDialog.Builder alertaC4 = new AlertDialog.Builder(this);
		alertaC4.setTitle("Enhorabuena !");
		alertaC4.setMessage("Has completado todos los capítulos disponibles hasta el momento.\nPero recuerda que aún quedan capítulos especiales sin resolver.");
		alertaC4.setPositiveButton("Aceptar", null);
		alertaC4.setCancelable(false);
		alertaC4.create();
		alertaC4.show();
	   
   }
   
   /**
    * Shown when the special total reaches 120 while the normal total is below 420.
    */
   public void avisar_faltan_normales() {
   	   
		AlertDialog.Builder alertaC4 = new AlertDialog.Builder(this);
		alertaC4.setTitle("Enhorabuena !");
		alertaC4.setMessage("Has completado todos los capítulos especiales disponibles hasta el momento.\nPero recuerda que aún quedan capítulos normales sin resolver.");
		alertaC4.setPositiveButton("Aceptar", null);
		alertaC4.setCancelable(false);
		alertaC4.create();
		alertaC4.show();
	   
   }
   
   /**
    * Sums the stored flags of proverbs 1 to 20 in files 9991 to 9996, counting unsaved entries as
    * 0. It returns 120 when all are solved, since this screen only ever writes 1.
    */
   public int comprobar_especiales() {
	   
	   int acertadas = 0;
	   
	   for (int cuentacap = 9991; cuentacap<9997; cuentacap++){
			String nombreArchivo1 = "RespuestasCap"  + cuentacap;
			SharedPreferences sacartotal;
			sacartotal = super.getSharedPreferences(nombreArchivo1, Context.MODE_PRIVATE);
			for (int cuenta = 1; cuenta < 21; cuenta++){
				String numeropregunta1 = String.valueOf(cuenta);
				int correcto = sacartotal.getInt(numeropregunta1, 0);
				acertadas = acertadas + correcto;					
			}
		}
	   
return acertadas;
   }
   
   /**
    * Sums the flags of proverbs 1 to 20 in chapter files 1 to 21, reaching 420 when every normal
    * proverb is solved. The special branch of boton_comprobar compares the result against that
    * number.
    */
   public int comprobar_normales() {
	   
	   int acertadas = 0;
	   
	   for (int cuentacap = 1; cuentacap < 22; cuentacap++){
			String nombreArchivo1 = "RespuestasCap"  + cuentacap;
			SharedPreferences sacartotal;
			sacartotal = super.getSharedPreferences(nombreArchivo1, Context.MODE_PRIVATE);
			for (int cuenta = 1; cuenta < 21; cuenta++){
				String numeropregunta1 = String.valueOf(cuenta);
				int correcto = sacartotal.getInt(numeropregunta1, 0);
				acertadas = acertadas + correcto;					
			}
		}
	   
return acertadas;
   }
    
    }
