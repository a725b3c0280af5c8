/*
 * Shows the chapter list of a proverbs quiz, marks each chapter's progress and opens a chapter
 * only when the player has enough correct answers. onCreate binds 22 rows of views and gives them
 * one font. It then reads the preference files "RespuestasCap1" to "RespuestasCap21" twice. The
 * first pass writes "Completados x/20" on each chapter and stamps the full ones. The second pass
 * adds everything into the field acertadas and overwrites the subtitle of each chapter still below
 * its threshold. entrar_capitulo2 to entrar_capitulo21 check that same field, store the chapter
 * number under "Capitulo" in "Capitulos" and switch to Capitulo_lista_preguntas. Every click
 * handler first plays the click sound when the "audio" option is on.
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
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Each chapter row uses three fields that share one suffix: a fondo layout, a titulo text and a
 * subtitulo text. Suffixes 1 to 21 are the real chapters. The prox row only gets the font here and
 * a handler that plays a sound.
 */
public class ListaDeCapitulos extends Activity {

    /**
     * These subtitles first show each chapter's own score. For chapters 2 to 21 the second pass in
     * onCreate may replace that score with a lock message.
     */
    TextView subtitulo_c1,subtitulo_c2,subtitulo_c3,subtitulo_c4,subtitulo_c5,subtitulo_c6,subtitulo_c7,subtitulo_c8,subtitulo_c9,subtitulo_c10,subtitulo_c11,subtitulo_c12,subtitulo_c13,subtitulo_c14,subtitulo_c15,subtitulo_c16,subtitulo_c17,subtitulo_c18,subtitulo_c19,subtitulo_c20,subtitulo_c21,subtitulo_cprox;
    /**
     * Chapter titles get only the font from this class. Their text comes from the layout.
     */
    TextView titulo_c1,titulo_c2,titulo_c3,titulo_c4,titulo_c5,titulo_c6,titulo_c7,titulo_c8,titulo_c9,titulo_c10,titulo_c11,titulo_c12,titulo_c13,titulo_c14,titulo_c15,titulo_c16,titulo_c17,titulo_c18,titulo_c19,titulo_c20,titulo_c21,titulo_cprox;
    /**
     * Row backgrounds. A background is swapped for the stamp drawable when that chapter's sum is
     * exactly 20.
     */
    LinearLayout fondo1,fondo2,fondo3,fondo4,fondo5,fondo6,fondo7,fondo8,fondo9,fondo10,fondo11,fondo12,fondo13,fondo14,fondo15,fondo16,fondo17,fondo18,fondo19,fondo20,fondo21,fondo_prox;
    /**
     * Screen heading. It gets the same font as the rows.
     */
    TextView titulo;
    /**
     * Total across all 21 chapters, summed by the second pass in onCreate. The first pass declares
     * its own local of the same name, so only the second pass changes this field. Every unlock
     * check reads it, and nothing recomputes it after onCreate.
     */
    int acertadas=0;
    /**
     * Read again from the "audio" option, default true, in every handler just before the click.
     * The stored setting at the moment of the tap therefore decides, not the value read in
     * onCreate.
     */
    Boolean sonido;
    /**
     * Created once in onCreate with the application context. Every handler uses it to play the
     * click.
     */
    SoundManager snd;
    /**
     * Holds the value snd.load returned for the click sound. It is passed back unchanged to
     * snd.play.
     */
    int clic;


    /**
     * Order matters here. Window features come before super and setContentView. Views are bound
     * before they are styled or filled. The lock texts are written after the progress texts so
     * that the lock texts replace them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // CON ESTO QUITAMOS LA CABECERA
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //Con esto quitamos la barra superior.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // requestWindowFeature must run before setContentView, so the two window calls above stay
        // ahead of this block.
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout. If the layout lacks one of these ids,
        // the lookup returns null and the later setTypeface or setText on that field fails.
        setContentView(R.layout.listadecapitulos);



        // Row backgrounds 1 to 21 plus the prox row. Only 1 to 21 can get the stamp.
        fondo1=(LinearLayout)findViewById(R.id.fondo1);
        fondo2=(LinearLayout)findViewById(R.id.fondo2);
        fondo3=(LinearLayout)findViewById(R.id.fondo3);
        fondo4=(LinearLayout)findViewById(R.id.fondo4);
        fondo5=(LinearLayout)findViewById(R.id.fondo5);
        fondo6=(LinearLayout)findViewById(R.id.fondo6);
        fondo7=(LinearLayout)findViewById(R.id.fondo7);
        fondo8=(LinearLayout)findViewById(R.id.fondo8);
        fondo9=(LinearLayout)findViewById(R.id.fondo9);
        fondo10=(LinearLayout)findViewById(R.id.fondo10);
        fondo11=(LinearLayout)findViewById(R.id.fondo11);
        fondo12=(LinearLayout)findViewById(R.id.fondo12);
        fondo13=(LinearLayout)findViewById(R.id.fondo13);
        fondo14=(LinearLayout)findViewById(R.id.fondo14);
        fondo15=(LinearLayout)findViewById(R.id.fondo15);
        fondo16=(LinearLayout)findViewById(R.id.fondo16);
        fondo17=(LinearLayout)findViewById(R.id.fondo17);
        fondo18=(LinearLayout)findViewById(R.id.fondo18);
        fondo19=(LinearLayout)findViewById(R.id.fondo19);
        fondo20=(LinearLayout)findViewById(R.id.fondo20);
        fondo21=(LinearLayout)findViewById(R.id.fondo21);
        fondo_prox=(LinearLayout)findViewById(R.id.fondo_prox);

        // Heading first, then the 22 row titles, in the same order as the fondo fields.
        titulo=(TextView)findViewById(R.id.titulo);
        titulo_c1=(TextView)findViewById(R.id.titulo_c1);
        titulo_c2=(TextView)findViewById(R.id.titulo_c2);
        titulo_c3=(TextView)findViewById(R.id.titulo_c3);
        titulo_c4=(TextView)findViewById(R.id.titulo_c4);
        titulo_c5=(TextView)findViewById(R.id.titulo_c5);
        titulo_c6=(TextView)findViewById(R.id.titulo_c6);
        titulo_c7=(TextView)findViewById(R.id.titulo_c7);
        titulo_c8=(TextView)findViewById(R.id.titulo_c8);
        titulo_c9=(TextView)findViewById(R.id.titulo_c9);
        titulo_c10=(TextView)findViewById(R.id.titulo_c10);
        titulo_c11=(TextView)findViewById(R.id.titulo_c11);
        titulo_c12=(TextView)findViewById(R.id.titulo_c12);
        titulo_c13=(TextView)findViewById(R.id.titulo_c13);
        titulo_c14=(TextView)findViewById(R.id.titulo_c14);
        titulo_c15=(TextView)findViewById(R.id.titulo_c15);
        titulo_c16=(TextView)findViewById(R.id.titulo_c16);
        titulo_c17=(TextView)findViewById(R.id.titulo_c17);
        titulo_c18=(TextView)findViewById(R.id.titulo_c18);
        titulo_c19=(TextView)findViewById(R.id.titulo_c19);
        titulo_c20=(TextView)findViewById(R.id.titulo_c20);
        titulo_c21=(TextView)findViewById(R.id.titulo_c21);
        titulo_cprox=(TextView)findViewById(R.id.titulo_cprox);

        // Subtitles are the only row texts this class rewrites. Both passes below target them.
        subtitulo_c1=(TextView)findViewById(R.id.subtitulo_c1);
        subtitulo_c2=(TextView)findViewById(R.id.subtitulo_c2);
        subtitulo_c3=(TextView)findViewById(R.id.subtitulo_c3);
        subtitulo_c4=(TextView)findViewById(R.id.subtitulo_c4);
        subtitulo_c5=(TextView)findViewById(R.id.subtitulo_c5);
        subtitulo_c6=(TextView)findViewById(R.id.subtitulo_c6);
        subtitulo_c7=(TextView)findViewById(R.id.subtitulo_c7);
        subtitulo_c8=(TextView)findViewById(R.id.subtitulo_c8);
        subtitulo_c9=(TextView)findViewById(R.id.subtitulo_c9);
        subtitulo_c10=(TextView)findViewById(R.id.subtitulo_c10);
        subtitulo_c11=(TextView)findViewById(R.id.subtitulo_c11);
        subtitulo_c12=(TextView)findViewById(R.id.subtitulo_c12);
        subtitulo_c13=(TextView)findViewById(R.id.subtitulo_c13);
        subtitulo_c14=(TextView)findViewById(R.id.subtitulo_c14);
        subtitulo_c15=(TextView)findViewById(R.id.subtitulo_c15);
        subtitulo_c16=(TextView)findViewById(R.id.subtitulo_c16);
        subtitulo_c17=(TextView)findViewById(R.id.subtitulo_c17);
        subtitulo_c18=(TextView)findViewById(R.id.subtitulo_c18);
        subtitulo_c19=(TextView)findViewById(R.id.subtitulo_c19);
        subtitulo_c20=(TextView)findViewById(R.id.subtitulo_c20);
        subtitulo_c21=(TextView)findViewById(R.id.subtitulo_c21);
        subtitulo_cprox=(TextView)findViewById(R.id.subtitulo_cprox);

        // One Typeface loaded from the assets folder is shared by all 45 text views: the heading,
        // 22 titles and 22 subtitles.
        Typeface font = Typeface.createFromAsset(getAssets(), "pristina.ttf");

        titulo.setTypeface(font);
        titulo_c1.setTypeface(font);
        titulo_c2.setTypeface(font);
        titulo_c3.setTypeface(font);
        titulo_c4.setTypeface(font);
        titulo_c5.setTypeface(font);
        titulo_c6.setTypeface(font);
        titulo_c7.setTypeface(font);
        titulo_c8.setTypeface(font);
        titulo_c9.setTypeface(font);
        titulo_c10.setTypeface(font);
        titulo_c11.setTypeface(font);
        titulo_c12.setTypeface(font);
        titulo_c13.setTypeface(font);
        titulo_c14.setTypeface(font);
        titulo_c15.setTypeface(font);
        titulo_c16.setTypeface(font);
        titulo_c17.setTypeface(font);
        titulo_c18.setTypeface(font);
        titulo_c19.setTypeface(font);
        titulo_c20.setTypeface(font);
        titulo_c21.setTypeface(font);
        titulo_cprox.setTypeface(font);
        subtitulo_c1.setTypeface(font);
        subtitulo_c2.setTypeface(font);
        subtitulo_c3.setTypeface(font);
        subtitulo_c4.setTypeface(font);
        subtitulo_c5.setTypeface(font);
        subtitulo_c6.setTypeface(font);
        subtitulo_c7.setTypeface(font);
        subtitulo_c8.setTypeface(font);
        subtitulo_c9.setTypeface(font);
        subtitulo_c10.setTypeface(font);
        subtitulo_c11.setTypeface(font);
        subtitulo_c12.setTypeface(font);
        subtitulo_c13.setTypeface(font);
        subtitulo_c14.setTypeface(font);
        subtitulo_c15.setTypeface(font);
        subtitulo_c16.setTypeface(font);
        subtitulo_c17.setTypeface(font);
        subtitulo_c18.setTypeface(font);
        subtitulo_c19.setTypeface(font);
        subtitulo_c20.setTypeface(font);
        subtitulo_c21.setTypeface(font);
        subtitulo_cprox.setTypeface(font);




        //cargamos los audios del menu.
        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        // With no stored value the default is true, so a fresh install plays click sounds.
        sonido = opciones.getBoolean("audio", true);
        // The application context is used rather than the activity. The sound object is not tied
        // to this screen's view state.
        snd=new SoundManager(getApplicationContext());
        // Makes the hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Loaded once per creation. Because each handler finishes this activity, every visit to
        // the list loads the sound again.
        clic = snd.load(R.raw.audio_clic2);


        // Loop counters shared by both passes. Each for statement resets them, so their starting
        // values here are never used.
        int cuenta= 0;
        int cuentacap=1;



        //Con este bucle one entra vamos a comprobar el numero de aciertos de cada capitulo
        // y ponerselo como subtitulo de cada capitulo.
        for(cuentacap=1; cuentacap<22; cuentacap++){

            // Creamos la variable que almacenara el numero de respuestas acertadas
            int acertadas = 0;

            // Obtenemos ueno a uno el nombre de los capitulos
            String nombreArchivo = "RespuestasCap"+cuentacap;
            // Abrimos las preferencias del capitulo con su nombre correspondiente
            SharedPreferences comprobarcapitulo = getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);

            // contamos el numero de aciertos
            for (cuenta = 1; cuenta<21; cuenta++){
                // obtenemos el nombre de las preguntas del capitulo
                String numeropregunta =  String.valueOf(cuenta);
                // Keys are the question numbers "1" to "20", and a missing key adds 0. For
                // example, a file with 1 under keys 1 to 7 and nothing else gives 7, shown as
                // "Completados    7/20".
                acertadas = acertadas + comprobarcapitulo.getInt(numeropregunta, 0);
            }

            // convertimos los aciertos a txto
            String totalcapitulo = String.valueOf(acertadas);


            // These chained ifs send the sum to the row whose suffix equals cuentacap. Only one
            // branch matches per iteration, so the 21 tests could be reordered freely.
            if (cuentacap==1){
                subtitulo_c1.setText("Completados    "+totalcapitulo+"/20");
                // Only an exact 20 gets the stamp background. Any other sum, higher or lower,
                // keeps the layout's own background.
                if(acertadas==20)
                fondo1.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
            }



            // Chapter 2's progress text written here is replaced by a lock message later when the
            // total is below 5.
            if (cuentacap==2){
                subtitulo_c2.setText("Completados    "+totalcapitulo+"/20");
                if(acertadas==20)
                    fondo2.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
            }



            // Same pattern for chapter 3. Its score survives only when the total reaches 20.
            if (cuentacap==3){
                subtitulo_c3.setText("Completados    "+totalcapitulo+"/20");
                if(acertadas==20)
                    fondo3.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
            }


            if (cuentacap==4){
                subtitulo_c4.setText("Completados    "+totalcapitulo+"/20");
                if(acertadas==20)
                    fondo4.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
            }


            if (cuentacap==5){
                subtitulo_c5.setText("Completados    "+totalcapitulo+"/20");
                if(acertadas==20)
                    fondo5.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
            }


            if (cuentacap==6){
                subtitulo_c6.setText("Completados    "+totalcapitulo+"/20");
                if(acertadas==20)
                    fondo6.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
            }


            if (cuentacap==7){
                subtitulo_c7.setText("Completados    "+totalcapitulo+"/20");
                if(acertadas==20)
                    fondo7.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
            }


            if (cuentacap==8){
                subtitulo_c8.setText("Completados    "+totalcapitulo+"/20");
                if(acertadas==20)
                    fondo8.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
            }


            if (cuentacap==9){
                subtitulo_c9.setText("Completados    "+totalcapitulo+"/20");
                if(acertadas==20)
                    fondo9.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
            }


            if (cuentacap==10){
                subtitulo_c10.setText("Completados    "+totalcapitulo+"/20");
                if(acertadas==20)
                    fondo10.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
            }


            if (cuentacap==11){
                subtitulo_c11.setText("Completados    "+totalcapitulo+"/20");
                if(acertadas==20)
                    fondo11.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
            }


            if (cuentacap==12){
                subtitulo_c12.setText("Completados    "+totalcapitulo+"/20");
                if(acertadas==20)
                    fondo12.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
            }


            if (cuentacap==13){
                subtitulo_c13.setText("Completados    "+totalcapitulo+"/20");
                if(acertadas==20)
                    fondo13.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
            }


            if (cuentacap==14){
                subtitulo_c14.setText("Completados    "+totalcapitulo+"/20");
                if(acertadas==20)
                    fondo14.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
            }


            if (cuentacap==15){
                subtitulo_c15.setText("Completados    "+totalcapitulo+"/20");
                if(acertadas==20)
                    fondo15.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
            }


            if (cuentacap==16){
                subtitulo_c16.setText("Completados    "+totalcapitulo+"/20");
                if(acertadas==20)
                    fondo16.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
            }


            if (cuentacap==17){
                subtitulo_c17.setText("Completados    "+totalcapitulo+"/20");
                if(acertadas==20)
                    fondo17.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
            }


            if (cuentacap==18){
                subtitulo_c18.setText("Completados    "+totalcapitulo+"/20");
                if(acertadas==20)
                    fondo18.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
            }


            if (cuentacap==19){
                subtitulo_c19.setText("Completados    "+totalcapitulo+"/20");
                if(acertadas==20)
                    fondo19.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
            }


            if (cuentacap==20){
                subtitulo_c20.setText("Completados    "+totalcapitulo+"/20");
                if(acertadas==20)
                    fondo20.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
            }


            // The loop bound stops after cuentacap 21, so the prox row never gets a progress text.
            if (cuentacap==21){
                subtitulo_c21.setText("Completados    "+totalcapitulo+"/20");
                if(acertadas==20)
                    fondo21.setBackgroundResource(R.drawable.capitulo_lista_fondo_sello);
            }


        }


        //Comprobacion de las respuestas correctas totales para bloquear y desbloquear capitulos.

        for(cuentacap=1; cuentacap<22; cuentacap++) {

            // The second pass reopens the same 21 files and adds every question of every chapter
            // into one number. For example, chapter sums of 20, 20 and 7 with the rest empty give
            // 47.
            String nombreArchivo = "RespuestasCap" + cuentacap;
            // Opening the preferences again by name is cheap. This pass does not reuse the sums
            // from the first pass because those sums lived in a local that is now out of scope.
            SharedPreferences comprobarcapitulo = getSharedPreferences(nombreArchivo, Context.MODE_PRIVATE);


            for (cuenta = 1; cuenta < 21; cuenta++) {
                String numeropregunta = String.valueOf(cuenta);
                // No local acertadas is in scope here, so this line adds to the field, starting
                // from its initial 0.
                acertadas = acertadas + comprobarcapitulo.getInt(numeropregunta, 0);

            }

        }

            // Aqui se desbloquea el segundo capitulo una vez aciertas los 5 primeros refranes
            if(acertadas<5) {
                // Chapter 2 is the only chapter with a threshold of 5. From chapter 3 on, the
                // threshold is 20 times (chapter number minus 2), for example 40 for chapter 4 and
                // 380 for chapter 21.
                int totalapasar = 5-acertadas;
                // This overwrites the progress text from the first pass, so a locked chapter shows
                // how many answers are still missing instead of its own score. With a total of 3
                // the message says 2.
                subtitulo_c2.setText("Completa " + totalapasar + " refranes más\npara desbloquear este capítulo");
            }


            // Aqui se desbloquea el tercer capitulo una vez aciertas 20 refranes
            if(acertadas<20) {

                // With a total of 47 this block is skipped, because 47 is not below 20, and
                // chapter 3 keeps its "Completados" text.
                int totalapasar = 20-acertadas;
                subtitulo_c3.setText("Completa " + totalapasar + " refranes más\npara desbloquear este capítulo");
            }


            // Aqui se desbloquea el cuarto capitulo una vez aciertas 40 refranes
            if(acertadas<40)

            {
                // Each threshold in these blocks must match the one in the matching
                // entrar_capitulo handler. If they differ, the list shows a chapter as open that
                // will not open, or as locked while it opens.
                int totalapasar = 40-acertadas;
                subtitulo_c4.setText("Completa " + totalapasar + " refranes más\npara desbloquear este capítulo");
            }


            // Aqui se desbloquea el quinto capitulo una vez aciertas 60 refranes
            if(acertadas<60)  {
                int totalapasar = 60-acertadas;
                // With a total of 47 the message here says 13, because 60 minus 47 is 13.
                subtitulo_c5.setText("Completa " + totalapasar + " refranes más\npara desbloquear este capítulo");
            }


            // Aqui se desbloquea el sexto capitulo una vez aciertas 80 refranes
            if  (acertadas< 80) {
                // A total of 80 equals four full chapters of 20, for instance chapters 1 to 4. Any
                // mix of answers across chapters adding to 80 works as well.
                int totalapasar = 80-acertadas;
                subtitulo_c6.setText("Completa " + totalapasar + " refranes más\npara desbloquear este capítulo");
            }


            // Aqui se desbloquea el septimo capitulo una vez aciertas 100 refranes
            if (acertadas< 100)
            {
                int totalapasar = 100-acertadas;
                // Every block tests the same total. Once one block is skipped, all earlier blocks
                // with lower thresholds are skipped too.
                subtitulo_c7.setText("Completa " + totalapasar + " refranes más\npara desbloquear este capítulo");

            }


            // Aqui se desbloquea el octavo capitulo una vez aciertas 120 refranes
            if(acertadas< 120) {
                int totalapasar = 120-acertadas;
                subtitulo_c8.setText("Completa " + totalapasar + " refranes más\npara desbloquear este capítulo");
            }


            // Aqui se desbloquea el noveno capitulo una vez aciertas 140 refranes
            if (acertadas< 140) {
                int totalapasar = 140-acertadas;
                subtitulo_c9.setText("Completa " + totalapasar + " refranes más\npara desbloquear este capítulo");
            }


            // Aqui se desbloquea el decimo capitulo una vez aciertas los 160 refranes
            if (acertadas< 160) {
                int totalapasar = 160-acertadas;
                // With a total of 159 this says 1. At 160 the block is skipped and chapter 10
                // shows its own score.
                subtitulo_c10.setText("Completa " + totalapasar + " refranes más\npara desbloquear este capítulo");
            }


            // Aqui se desbloquea el onceavo capitulo una vez aciertas 180 refranes
            if (acertadas< 180) {

                int totalapasar = 180-acertadas;
                subtitulo_c11.setText("Completa " + totalapasar + " refranes más\npara desbloquear este capítulo");
            }


            // Aqui se desbloquea el doceavo capitulo una vez aciertas 200 refranes
            if (acertadas< 200) {
                int totalapasar = 200-acertadas;
                subtitulo_c12.setText("Completa " + totalapasar + " refranes más\npara desbloquear este capítulo");
            }


            // Aqui se desbloquea el treceavo capitulo una vez aciertas 220 refranes
            if (acertadas< 220) {
                int totalapasar = 220-acertadas;
                // Messages hold a "\n" so the text breaks onto two lines inside the subtitle view.
                subtitulo_c13.setText("Completa " + totalapasar + " refranes más\npara desbloquear este capítulo");
            }


            // Aqui se desbloquea el catorceavo capitulo una vez aciertas 240 refranes
            if (acertadas< 240) {
                int totalapasar = 240-acertadas;
                subtitulo_c14.setText("Completa " + totalapasar + " refranes más\npara desbloquear este capítulo");
            }


            // Aqui se desbloquea el quinceavo capitulo una vez aciertas 260 refranes
            if (acertadas< 260) {
                int totalapasar = 260-acertadas;
                subtitulo_c15.setText("Completa " + totalapasar + " refranes más\npara desbloquear este capítulo");
            }


            // Aqui se desbloquea el dieciseisavo capitulo una vez aciertas 280 refranes
            if (acertadas< 280) {
                int totalapasar = 280-acertadas;
                subtitulo_c16.setText("Completa " + totalapasar + " refranes más\npara desbloquear este capítulo");
            }


            // Aqui se desbloquea el diecisieteavo capitulo una vez aciertas 300 refranes
            if (acertadas< 300) {
                int totalapasar = 300-acertadas;
                subtitulo_c17.setText("Completa " + totalapasar + " refranes más\npara desbloquear este capítulo");
            }


            // Aqui se desbloquea el dieciochoavo capitulo una vez aciertas 320 refranes
            if (acertadas< 320) {

                int totalapasar = 320-acertadas;
                // No block checks whether earlier chapters are open. Only the single total decides
                // each chapter's text.
                subtitulo_c18.setText("Completa " + totalapasar + " refranes más\npara desbloquear este capítulo");
            }


            // Aqui se desbloquea el diecinueveavo capitulo una vez aciertas 340 refranes
            if (acertadas< 340) {
                int totalapasar = 340-acertadas;
                subtitulo_c19.setText("Completa " + totalapasar + " refranes más\npara desbloquear este capítulo");
            }


            // Aqui se desbloquea el veinteavo capitulo una vez aciertas 360 refranes
            if (acertadas< 360) {

                int totalapasar = 360-acertadas;
                subtitulo_c20.setText("Completa " + totalapasar + " refranes más\npara desbloquear este capítulo");
            }


            // Aqui se desbloquea el veintiunoavo capitulo una vez aciertas 380 refranes
            if (acertadas< 380) {
                int totalapasar = 380-acertadas;
                // Once the total is 380 or more, none of these blocks runs and every chapter keeps
                // its progress text.
                subtitulo_c21.setText("Completa " + totalapasar + " refranes más\npara desbloquear este capítulo");
            }









    }


    /**
     * This does not call super. It opens MainActivity and finishes this screen, so back always
     * leads to the main menu rather than to whatever was below in the task stack.
     */
    @Override
    public void onBackPressed() {
        // The option is read again here so that a change made on another screen takes effect.
        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // A new MainActivity is started each time rather than returning to an existing one.
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        // finish removes the list, so coming back to it later runs onCreate again and recounts the
        // totals.
        finish();
    }



    /**
     * Same steps as onBackPressed, for a view whose android:onClick names this method. A public
     * method with one View parameter is the shape such a handler needs.
     */
    public void Boton_atras (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        Intent i = new Intent(this , MainActivity.class);
        startActivity(i);
        finish();


    }


    /**
     * Chapter 1 has no threshold and opens on every tap.
     */
    public void entrar_capitulo1 (View v){
        
        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // The chosen chapter travels in the "Capitulos" preference under the key "Capitulo", not
        // as an Intent extra.
        SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = capitulo.edit();
        // The number stored is the chapter's suffix, from 1 to 21, the same number used in the
        // "RespuestasCap" file names.
        editor.putInt("Capitulo", 1);
        // commit writes synchronously, so the number is stored before the next activity starts.
        // apply would return before the write finished.
        editor.commit();

        // All 21 chapter handlers open this same activity and differ only in the number stored
        // above.
        Intent i = new Intent(this, Capitulo_lista_preguntas.class);
        startActivity(i);
        // Finishing here means the list is rebuilt with fresh totals when the player returns to
        // it.
        finish();


    }

    /**
     * The click plays even when the chapter is locked. A locked tap gives sound but no navigation
     * and no message.
     */
    public void entrar_capitulo2 (View v){


        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);

        if (sonido){
            snd.play(clic);
        }
        // This uses the total counted once in onCreate. A total of 4 leaves the tap without
        // effect, while 5 opens chapter 2.
        if (acertadas>=5){

            SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = capitulo.edit();
            editor.putInt("Capitulo", 2);
            editor.commit();

            Intent i = new Intent(this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();

        }

    }

    /**
     * Threshold 20, the same value that the chapter 3 lock message counts down to.
     */
    public void entrar_capitulo3 (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // Here 20 means answers from any chapters. A total of 12 from chapter 1 plus 8 from
        // chapter 2 is enough.
        if (acertadas>=20){
        SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = capitulo.edit();
        editor.putInt("Capitulo", 3);
        editor.commit();

        Intent i = new Intent(this, Capitulo_lista_preguntas.class);
        startActivity(i);
        finish();
        }

    }

    public void entrar_capitulo4 (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // At 40 in total, chapter 4 opens together with chapters 2 and 3, whose lower thresholds
        // are already met.
        if (acertadas>=40){
            SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = capitulo.edit();
            editor.putInt("Capitulo", 4);
            editor.commit();

            Intent i = new Intent(this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }

    }

    public void entrar_capitulo5 (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // A total of 59 stays on this screen, and 60 opens chapter 5.
        if (acertadas>=60){
            SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = capitulo.edit();
            editor.putInt("Capitulo", 5);
            editor.commit();

            Intent i = new Intent(this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }

    }

    public void entrar_capitulo6 (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // A total of 80 opens this one. The countdown text shown for chapter 6 reaches 0 at the
        // same value.
        if (acertadas>=80){
            SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = capitulo.edit();
            editor.putInt("Capitulo", 6);
            editor.commit();

            Intent i = new Intent(this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }

    }

    public void entrar_capitulo7 (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // Threshold 100, the same as five full chapters of 20.
        if (acertadas>=100){
            SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = capitulo.edit();
            editor.putInt("Capitulo", 7);
            editor.commit();

            Intent i = new Intent(this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }

    }

    public void entrar_capitulo8 (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // Threshold 120. Every step from chapter 3 on rises by 20, one full chapter.
        if (acertadas>=120){
            SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = capitulo.edit();
            editor.putInt("Capitulo", 8);
            editor.commit();

            Intent i = new Intent(this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }

    }

    public void entrar_capitulo9 (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // Threshold 140. Below it, the tap only plays the click.
        if (acertadas>=140){
            SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = capitulo.edit();
            editor.putInt("Capitulo", 9);
            editor.commit();

            Intent i = new Intent(this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }

    }

    public void entrar_capitulo10 (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }

        // Threshold 160. The check and the countdown for chapter 10 both use this number.
        if (acertadas>=160){
            SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = capitulo.edit();
            editor.putInt("Capitulo", 10);
            editor.commit();

            Intent i = new Intent(this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }

    }

    public void entrar_capitulo11 (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // Threshold 180. A total of 179 gives nothing, and 180 opens chapter 11.
        if (acertadas>=180){
            SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = capitulo.edit();
            editor.putInt("Capitulo", 11);
            editor.commit();

            Intent i = new Intent(this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }

    }

    public void entrar_capitulo12 (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // Threshold 200, the same as ten full chapters.
        if (acertadas>=200){
            SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = capitulo.edit();
            editor.putInt("Capitulo", 12);
            editor.commit();

            Intent i = new Intent(this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }

    }

    public void entrar_capitulo13 (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // Threshold 220. Like the others, it compares with the total from onCreate, not with any
        // value stored in "Capitulos".
        if (acertadas>=220){
            SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = capitulo.edit();
            editor.putInt("Capitulo", 13);
            editor.commit();

            Intent i = new Intent(this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }

    }

    public void entrar_capitulo14 (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // Threshold 240. It matches the lock message written for chapter 14.
        if (acertadas>=240){
            SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = capitulo.edit();
            editor.putInt("Capitulo", 14);
            editor.commit();

            Intent i = new Intent(this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }

    }

    public void entrar_capitulo15 (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // Threshold 260. It matches the lock message written for chapter 15.
        if (acertadas>=260){
            SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = capitulo.edit();
            editor.putInt("Capitulo", 15);
            editor.commit();

            Intent i = new Intent(this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }

    }

    public void entrar_capitulo16 (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // Threshold 280. It matches the lock message written for chapter 16.
        if (acertadas>=280){
            SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = capitulo.edit();
            editor.putInt("Capitulo", 16);
            editor.commit();

            Intent i = new Intent(this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }

    }

    public void entrar_capitulo17 (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // Threshold 300. It matches the lock message written for chapter 17.
        if (acertadas>=300){
            SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = capitulo.edit();
            editor.putInt("Capitulo", 17);
            editor.commit();

            Intent i = new Intent(this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }

    }

    public void entrar_capitulo18 (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // Threshold 320. It matches the lock message written for chapter 18.
        if (acertadas>=320){
            SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = capitulo.edit();
            editor.putInt("Capitulo", 18);
            editor.commit();

            Intent i = new Intent(this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }

    }

    public void entrar_capitulo19 (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // Threshold 340. It matches the lock message written for chapter 19.
        if (acertadas>=340){
            SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = capitulo.edit();
            editor.putInt("Capitulo", 19);
            editor.commit();

            Intent i = new Intent(this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }

    }

    public void entrar_capitulo20 (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // Threshold 360. It matches the lock message written for chapter 20.
        if (acertadas>=360){
            SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = capitulo.edit();
            editor.putInt("Capitulo", 20);
            editor.commit();

            Intent i = new Intent(this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }

    }

    public void entrar_capitulo21 (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }
        // Threshold 380, the highest of all. At or above it every chapter in the list opens.
        if (acertadas>=380){
            SharedPreferences capitulo = getSharedPreferences("Capitulos", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = capitulo.edit();
            editor.putInt("Capitulo", 21);
            editor.commit();

            Intent i = new Intent(this, Capitulo_lista_preguntas.class);
            startActivity(i);
            finish();
        }

    }

    /**
     * This only plays the click. It stores no chapter and starts no activity.
     */
    public void entrar_capituloprox (View v){

        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }

    }

    /**
     * The special chapters use the same total as the normal chapters, with one fixed threshold.
     */
    public void Boton_capitulos_especiales(View view) {
        SharedPreferences opciones = getSharedPreferences("Opciones", Context.MODE_PRIVATE);
        sonido = opciones.getBoolean("audio", true);
        if (sonido){
            snd.play(clic);
        }

        // acertadas>19 is the same test as acertadas>=20, the threshold of chapter 3 and of the
        // dialog text below.
        if(acertadas>19){
            // Opens Lista_Capitulos_Especiales and finishes this list, in the same way as the
            // chapter handlers.
            Intent i = new Intent(this, Lista_Capitulos_Especiales.class);
            startActivity(i);
            finish();

        }else {
            // Below 20, a dialog explains the lock. The chapter handlers instead ignore a locked
            // tap without a message.
            AlertDialog.Builder aviso = new AlertDialog.Builder(this);
            aviso.setTitle("Bloqueado");
            aviso.setMessage("Completa al menos 20 refranes para poder acceder a los capítulos especiales");
            // With a null listener, pressing "Aceptar" only closes the dialog.
            aviso.setPositiveButton("Aceptar", null);
            aviso.create();
            aviso.show();
        }


    }


}
