/*
 * Shows the three paid hints for one proverb of one chapter and lets the player unlock them with
 * hint points. onCreate reads the chapter and proverb numbers from the "Capitulos" preferences and
 * loads that chapter's hint and answer string arrays. It then checks a per-proverb preferences
 * file to see which hints were already bought, and shows either each hint's text or its button.
 * Each hint button opens a confirmation dialog; its positive choice calls the matching aceptar
 * method, which checks the balance held in puntos_de_pista, saves the purchase, deducts the cost,
 * adds it to the used total and updates the screen. When the balance is too low, noquedanpistas
 * offers a way to the help screen.
 */
package solvano.refranesquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * All screen state lives in plain fields filled by onCreate; the aceptar methods rely on
 * num_capitulo, num_refran, respuesta, texto_pista and puntos_de_pista already being set there.
 */
public class Pistas extends Activity {


    /**
     * Plays the click sound; the id returned by load is kept in clic and played on every tap while
     * sound is enabled.
     */
    SoundManager snd;
    /**
     * Sound flag, re-read from the "Opciones" file in every click handler, so a change saved
     * elsewhere takes effect without recreating this screen.
     */
    Boolean sonido;
    Boolean vibracion;
    int clic;

    private AdView adView;
    /**
     * Read from the "PuntosDePista" file, the same file that holds the hint balance; when true no
     * banner is created and adView stays null.
     */
    Boolean premium;

    /**
     * Each pistaN view shows an unlocked hint, and the matching bt_pistaN button stands in its
     * place while the hint is locked; every place that shows one of the pair hides the other.
     */
    TextView titulo, encabezadopistas, numpuntos, texto_pista1, texto_pista2, texto_pista3,
            pista1,pista2,pista3,
            texto_pista1b, texto_pista2b, texto_pista3b, texto_icono_ayuda, texto_icono_compartir;
    Button bt_pista1,bt_pista2,bt_pista3;

    /**
     * Read once in onCreate; together they pick the arrays, the array index and the per-proverb
     * preferences file name.
     */
    int num_capitulo, num_refran;

    /**
     * Static arrays of the current chapter, indexed by proverb number; they are replaced only when
     * onCreate matches a known chapter number.
     */
    public static String[] texto_pista;
    public static String[] texto_respuesta;
    /**
     * Answer for the current proverb, taken from texto_respuesta; its length and its first and
     * last characters feed hints 1 and 2.
     */
    public static String respuesta;

    /**
     * In-memory copy of the available hint points; the aceptar methods compare against it and
     * decrement it, then write it back to the "PuntosDePista" file.
     */
    int puntos_de_pista;




    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // Window features must be requested before content is set, which is why these calls come
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.pistas);

        // Sharedpreference para saber si es la version premium
        SharedPreferences premiumpref = getSharedPreferences("PuntosDePista",Context.MODE_PRIVATE);
        premium = premiumpref.getBoolean("premium", false);

        // Publicidad
        if (!premium) {
            // The banner is built in code and appended to the scroll layout, so premium users get
            // no ad view at all; the request marks the emulator as a test device.
            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            adView.setAdSize(AdSize.BANNER);

            LinearLayout scroll = (LinearLayout)findViewById(R.id.scroll);
            scroll.addView(adView);


            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .build();
            adView.loadAd(adRequest);
        }


        // Fuente de letra
        titulo = (TextView)findViewById(R.id.titulo);
        encabezadopistas = (TextView)findViewById(R.id.encabezadopistas);
        numpuntos = (TextView)findViewById(R.id.numpuntos);

        texto_pista1 = (TextView)findViewById(R.id.texto_pista1);
        texto_pista2 = (TextView)findViewById(R.id.texto_pista2);
        texto_pista3 = (TextView)findViewById(R.id.texto_pista3);

        pista1 = (TextView)findViewById(R.id.pista1);
        pista2 = (TextView)findViewById(R.id.pista2);
        pista3 = (TextView)findViewById(R.id.pista3);

        bt_pista1 = (Button)findViewById(R.id.bt_pista1);
        bt_pista2 = (Button)findViewById(R.id.bt_pista2);
        bt_pista3 = (Button)findViewById(R.id.bt_pista3);

        texto_pista1b = (TextView)findViewById(R.id.texto_pista1b);
        texto_pista2b = (TextView)findViewById(R.id.texto_pista2b);
        texto_pista3b = (TextView)findViewById(R.id.texto_pista3b);

        texto_icono_ayuda = (TextView)findViewById(R.id.texto_icono_ayuda);
        texto_icono_compartir = (TextView)findViewById(R.id.texto_icono_compartir);



        // One typeface loaded from assets is applied to every text view looked up above; the
        // layout must contain all these ids, since findViewById returns null for a missing one and
        // setTypeface would then fail.
        Typeface font = Typeface.createFromAsset(getAssets(), "pristina.ttf");
        titulo.setTypeface(font);
        encabezadopistas.setTypeface(font);
        numpuntos.setTypeface(font);

        texto_pista1.setTypeface(font);
        texto_pista2.setTypeface(font);
        texto_pista3.setTypeface(font);

        pista1.setTypeface(font);
        pista2.setTypeface(font);
        pista3.setTypeface(font);

        texto_pista1b.setTypeface(font);
        texto_pista2b.setTypeface(font);
        texto_pista3b.setTypeface(font);

        texto_icono_ayuda.setTypeface(font);
        texto_icono_compartir.setTypeface(font);



        // Sharedpreference general para las opciones de sonido
        SharedPreferences prefs = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        // Sound counts as on when the option was never saved.
        sonido = prefs.getBoolean("audio", true);


        snd = new SoundManager(getApplicationContext());
        // Makes the hardware volume keys adjust the music stream while this screen is in front.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        clic = snd.load(R.raw.audio_clic2);



        // Numero de capitulo y refran
        SharedPreferences prefes= getSharedPreferences ("Capitulos", Context.MODE_PRIVATE);
        // Both numbers come from the "Capitulos" file; with no stored value they default to 0,
        // which matches none of the chapter branches below.
        num_capitulo = prefes.getInt("Capitulo", 0);
        SharedPreferences refranes= getSharedPreferences ("Capitulos", Context.MODE_PRIVATE);
        num_refran = refranes.getInt("refran", 0);
        // The title shows the proverb index, e.g. num_refran 7 gives "Refrán  7" with two spaces.
        titulo.setText("Refrán  " + String.valueOf(num_refran));



        // Textos de las pistas y refranes

        if (num_capitulo == 1){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap1);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap1);
        }
        if (num_capitulo == 2){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap2);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap2);
        }
        if (num_capitulo == 3){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap3);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap3);
        }
        if (num_capitulo == 4){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap4);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap4);
        }
        if (num_capitulo == 5){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap5);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap5);
        }
        if (num_capitulo == 6){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap6);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap6);
        }
        if (num_capitulo == 7){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap7);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap7);
        }
        if (num_capitulo == 8){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap8);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap8);
        }
        if (num_capitulo == 9){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap9);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap9);
        }
        if (num_capitulo == 10){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap10);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap10);
        }
        if (num_capitulo == 11){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap11);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap11);
        }
        if (num_capitulo == 12){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap12);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap12);
        }

        if (num_capitulo == 13){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap13);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap13);
        }
        if (num_capitulo == 14){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap14);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap14);
        }
        if (num_capitulo == 15){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap15);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap15);
        }
        if (num_capitulo == 16){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap16);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap16);
        }
        if (num_capitulo == 17){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap17);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap17);
        }
        if (num_capitulo == 18){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap18);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap18);
        }
        if (num_capitulo == 19){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap19);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap19);
        }
        if (num_capitulo == 20){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap20);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap20);
        }
        if (num_capitulo == 21){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap21);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap21);
        }

        if (num_capitulo == 9991){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap9991);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap9991);
        }
        if (num_capitulo == 9992){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap9992);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap9992);
        }
        if (num_capitulo == 9993){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap9993);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap9993);
        }
        if (num_capitulo == 9994){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap9994);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap9994);
        }
        if (num_capitulo == 9995){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap9995);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap9995);
        }
        if (num_capitulo == 9996){
            Resources res = getResources();
            texto_pista = res.getStringArray(R.array.pistas_cap9996);
            texto_respuesta = res.getStringArray(R.array.respuestas_cap9996);
        }



        // num_refran must be a valid index into the chosen answer array, otherwise this throws
        // ArrayIndexOutOfBoundsException.
        respuesta = texto_respuesta[num_refran];

        // Sharedpreferences para saber si un refrán tiene abierta pistas
        String nombreArchivo= "PistasCap" + num_capitulo + "Refran" + num_refran;
        SharedPreferences comprobarpistas;
        comprobarpistas = getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
        int usadaPista1 = comprobarpistas.getInt("pista1", 0);
        int usadaPista2 = comprobarpistas.getInt("pista2", 0);
        int usadaPista3 = comprobarpistas.getInt("pista3", 0);



        // Mostrar en pantalla si el refrán tiene pistas abiertas o no
        if (usadaPista1 == 1){
            // length counts chars, so a nine-character answer shows "9 Letras"; any spaces or
            // punctuation in the answer are counted too.
            String largo = String.valueOf(respuesta.length());
            pista1.setText(largo + " Letras");
            pista1.setVisibility(View.VISIBLE);
            bt_pista1.setVisibility(View.INVISIBLE);
        }else{
            pista1.setVisibility(View.INVISIBLE);
            bt_pista1.setVisibility(View.VISIBLE);
        }
        if (usadaPista2 == 1){
            // The answer must have at least one character; for "casa" this yields "c___a", and a
            // one-letter answer shows that letter on both sides.
            String primeraletra = respuesta.substring(0, 1);
            String ultimaletra = respuesta.substring(respuesta.length()-1, respuesta.length());
            pista2.setText(primeraletra+"___"+ultimaletra);
            pista2.setVisibility(View.VISIBLE);
            bt_pista2.setVisibility(View.INVISIBLE);
        }else{
            pista2.setVisibility(View.INVISIBLE);
            bt_pista2.setVisibility(View.VISIBLE);
        }
        if (usadaPista3 == 1){
            // Hint 3 is the proverb's entry in the hint array, not something derived from the
            // answer.
            pista3.setText(texto_pista[num_refran]);
            pista3.setVisibility(View.VISIBLE);
            bt_pista3.setVisibility(View.INVISIBLE);
        }else{
            pista3.setVisibility(View.INVISIBLE);
            bt_pista3.setVisibility(View.VISIBLE);
        }


        // Consulta los puntos de pista y los muestra por pantalla
        SharedPreferences numerodepuntosdepista = getSharedPreferences("PuntosDePista",Context.MODE_PRIVATE);
        // A player with no stored balance starts with 10 points.
        puntos_de_pista = numerodepuntosdepista.getInt("puntosdisponibles", 10);
        numpuntos.setText(String.valueOf(puntos_de_pista));

    }


    /**
     * Plays the click when sound is enabled, then finishes this screen so the previous one in the
     * back stack returns.
     */
    public void onBackPressed() {

        SharedPreferences prefs = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = prefs.getBoolean("audio", true);
        if(sonido){  snd.play(clic);  }

        finish();
    }

    // Pulsar el botón -atrás-
    public void Boton_atras(View v) {

        SharedPreferences prefs = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = prefs.getBoolean("audio", true);
        if(sonido){  snd.play(clic);  }

        finish();
    }


    // Pulsar en la pista 3
    public void bt_pista3(View v) {

        SharedPreferences prefs = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = prefs.getBoolean("audio", true);
        if(sonido){  snd.play(clic);  }

        AlertDialog.Builder dialogo1 = new AlertDialog.Builder(Pistas.this);
        dialogo1.setMessage("Esta pista muestra de forma desordenada todas las letras de la palabra ocula.\n" +
                "Tiene un coste de 5 puntos de pista.\n¿Quieres utilizarla?");
        dialogo1.setPositiveButton("Usar pista", new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialogo1, int id){
                aceptar_p3();
            }
        });
        dialogo1.setNegativeButton("No", new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialogo1, int id){
                cancelar();
            }
        });
        dialogo1.show();
    }

    /**
     * Charges 5 points for hint 3. Example: with 10 available, the hint is marked in the proverb
     * file, the balance becomes 5 and "puntosusados" grows by 5; with 4 or fewer nothing is
     * written and noquedanpistas is shown.
     */
    public void aceptar_p3() {

        if (puntos_de_pista>= 5) {

            // Guardar la pista usada en este refrán
            String nombreArchivo = "PistasCap" + num_capitulo + "Refran" + num_refran;
            SharedPreferences comprobarpistas = getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
            SharedPreferences.Editor editordepistas = comprobarpistas.edit();
            // commit writes synchronously, so the purchase is stored before the points are
            // deducted and before the screen changes.
            editordepistas.putInt("pista3", 1);
            editordepistas.commit();

            puntos_de_pista = puntos_de_pista - 5;

            SharedPreferences numerodepuntosdepista = getSharedPreferences("PuntosDePista", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorparapistas = numerodepuntosdepista.edit();
            editorparapistas.putInt("puntosdisponibles", puntos_de_pista);
            editorparapistas.commit();

            // Guardar en SharedPreferences el número de puntos usados
            SharedPreferences puntosdepistausados = getSharedPreferences("PuntosDePista", Context.MODE_PRIVATE);
            int puntosusadostemporal = puntosdepistausados.getInt("puntosusados", 0);

            SharedPreferences.Editor editorparapistasusadas = puntosdepistausados.edit();
            editorparapistasusadas.putInt("puntosusados", puntosusadostemporal+5);
            editorparapistasusadas.commit();


            pista3.setText("  "+texto_pista[num_refran]+"  ");
            pista3.setVisibility(View.VISIBLE);
            bt_pista3.setVisibility(View.INVISIBLE);

            // The on-screen balance is refreshed from the value just written, so the display and
            // the stored balance match.
            numpuntos.setText(String.valueOf(puntos_de_pista));

        }else{

            noquedanpistas();
        }

    }

    /**
     * Negative-button handler shared by the three confirmation dialogs; declining changes nothing.
     */
    public void cancelar() {
    }


    // Pulsar en la pista 1
    public void bt_pista1(View v) {

        SharedPreferences prefs = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = prefs.getBoolean("audio", true);
        if(sonido){  snd.play(clic);  }

        AlertDialog.Builder dialogo1 = new AlertDialog.Builder(Pistas.this);
        dialogo1.setMessage("Esta pista muestra el número de letras que forman la palabra ocula.\n" +
                "Tiene un coste de 1 punto de pista.\n¿Quieres utilizarla?");
        dialogo1.setPositiveButton("Usar pista", new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialogo1, int id){
                aceptar_p1();
            }
        });
        dialogo1.setNegativeButton("No", new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialogo1, int id){
                cancelar();
            }
        });
        dialogo1.show();


    }

    /**
     * Cheapest hint at 1 point; a balance of exactly 1 is enough and leaves 0.
     */
    public void aceptar_p1() {

        if (puntos_de_pista>= 1) {

            // Guardar la pista usada en este refrán
            String nombreArchivo = "PistasCap" + num_capitulo + "Refran" + num_refran;
            SharedPreferences comprobarpistas = getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
            SharedPreferences.Editor editordepistas = comprobarpistas.edit();
            editordepistas.putInt("pista1", 1);
            editordepistas.commit();

            puntos_de_pista = puntos_de_pista - 1;

            SharedPreferences numerodepuntosdepista = getSharedPreferences("PuntosDePista", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorparapistas = numerodepuntosdepista.edit();
            editorparapistas.putInt("puntosdisponibles", puntos_de_pista);
            editorparapistas.commit();

            // Guardar en SharedPreferences el número de puntos usados
            SharedPreferences puntosdepistausados = getSharedPreferences("PuntosDePista", Context.MODE_PRIVATE);
            int puntosusadostemporal = puntosdepistausados.getInt("puntosusados", 0);

            SharedPreferences.Editor editorparapistasusadas = puntosdepistausados.edit();
            editorparapistasusadas.putInt("puntosusados", puntosusadostemporal+1);
            editorparapistasusadas.commit();


            // Uses the respuesta loaded in onCreate, so the text matches what a later onCreate
            // restores from the stored flag, apart from the padding.
            String largo = String.valueOf(respuesta.length());
            pista1.setText("  " + largo + " Letras  ");
            pista1.setVisibility(View.VISIBLE);
            bt_pista1.setVisibility(View.INVISIBLE);

            numpuntos.setText(String.valueOf(puntos_de_pista));

        }else{

            noquedanpistas();
        }

    }


    // Pulsar en la pista 2
    public void bt_pista2(View v) {

        SharedPreferences prefs = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = prefs.getBoolean("audio", true);
        if(sonido){  snd.play(clic);  }

        AlertDialog.Builder dialogo1 = new AlertDialog.Builder(Pistas.this);
        dialogo1.setMessage("Esta pista muestra la primera y la última letra de la palabra ocula.\n" +
                "Tiene un coste de 3 puntos de pista.\n¿Quieres utilizarla?");
        dialogo1.setPositiveButton("Usar pista", new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialogo1, int id){
                aceptar_p2();
            }
        });
        dialogo1.setNegativeButton("No", new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialogo1, int id){
                cancelar();
            }
        });
        dialogo1.show();
    }

    /**
     * Costs 3 points; with a balance of 2 the check fails and nothing is written. Example: 5
     * points become 2 and "puntosusados" grows by 3.
     */
    public void aceptar_p2() {

        if (puntos_de_pista>= 3) {

            // Guardar la pista usada en este refrán
            String nombreArchivo = "PistasCap" + num_capitulo + "Refran" + num_refran;
            SharedPreferences comprobarpistas = getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);
            SharedPreferences.Editor editordepistas = comprobarpistas.edit();
            editordepistas.putInt("pista2", 1);
            editordepistas.commit();

            puntos_de_pista = puntos_de_pista - 3;

            SharedPreferences numerodepuntosdepista = getSharedPreferences("PuntosDePista", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorparapistas = numerodepuntosdepista.edit();
            editorparapistas.putInt("puntosdisponibles", puntos_de_pista);
            editorparapistas.commit();

            // Guardar en SharedPreferences el número de puntos usados
            SharedPreferences puntosdepistausados = getSharedPreferences("PuntosDePista", Context.MODE_PRIVATE);
            int puntosusadostemporal = puntosdepistausados.getInt("puntosusados", 0);

            SharedPreferences.Editor editorparapistasusadas = puntosdepistausados.edit();
            editorparapistasusadas.putInt("puntosusados", puntosusadostemporal+3);
            editorparapistasusadas.commit();


            // Same first-and-last-letter format as onCreate, e.g. "  c___a  " for "casa" once
            // padded.
            String primeraletra = respuesta.substring(0, 1);
            String ultimaletra = respuesta.substring(respuesta.length()-1, respuesta.length());
            pista2.setText("  "+primeraletra+"___"+ultimaletra+"  ");
            pista2.setVisibility(View.VISIBLE);
            bt_pista2.setVisibility(View.INVISIBLE);

            numpuntos.setText(String.valueOf(puntos_de_pista));

        }else{

            noquedanpistas();

        }

    }


    /**
     * Shown by each aceptar method when the balance is below that hint's cost; "Continuar" just
     * closes the dialog and "Ayuda" goes through irayuda.
     */
    public void noquedanpistas() {

        AlertDialog.Builder nopistas = new AlertDialog.Builder(Pistas.this);
        nopistas.setTitle("No se puede mostrar");
        nopistas.setMessage("No quedan puntos de pista suficientes. Avanza en el juego para conseguir más.\n(Para saber como conseguir los puntos, toca en ayuda)");
        nopistas.setPositiveButton("Continuar", null);
        nopistas.setNegativeButton("Ayuda", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogo1, int id) {
                irayuda();
            }
        });
        nopistas.create();
        nopistas.show();

    }


    /**
     * Opens the Ayuda screen with the "volver_a_pistas" extra set and then finishes this one, so
     * it is not left under the help screen in the back stack.
     */
    public void irayuda() {

        Intent i = new Intent(this, Ayuda.class);
        i.putExtra("volver_a_pistas", "volver");
        startActivity(i);

        finish();

    }




}
