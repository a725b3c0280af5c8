/*
 * Checks the string arrays of every normal and special chapter, then plays proverb 20 of each
 * through the answer and hint screens. Each filled-in proverb goes, lowercased, into one set
 * shared across all chapters, so a repeat anywhere fails.
 */
package solvano.refranesquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Every chapter can be played: its proverb 20 is accepted and its hint 3 bought. */
@RunWith(RobolectricTestRunner.class)
public class ContenidoTest {

    /**
     * 21 normal and 6 special chapters, 27 in all. 27 × 20 = 540 is the set size asserted at the
     * end.
     */
    static final int[] CAPITULOS = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21,
            9991, 9992, 9993, 9994, 9995, 9996};

    static String[] array(String nombre) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Looks up the array by resource name, such as "preguntas_cap9991". An unknown name gives
        // id 0, and getStringArray then throws.
        return res.getStringArray(res.getIdentifier(nombre, "array", "solvano.refranesquiz"));
    }

    /**
     * Sorted characters let two strings be compared as anagrams.
     */
    static char[] letras(String s) {
        char[] c = s.toCharArray();
        Arrays.sort(c);
        return c;
    }

    @Test
    public void cadaCapituloSeJuegaYSusDatosCasan() {
        Set<String> refranes = new HashSet<>();
        for (int c : CAPITULOS) {
            String[] preguntas = array("preguntas_cap" + c), respuestas = array("respuestas_cap" + c), pistas = array("pistas_cap" + c);
            // Proverbs sit at indexes 1 to 20 and index 0 is skipped, hence 21 entries.
            assertEquals(21, preguntas.length);
            for (int k = 1; k <= 20; k++) {
                // The gap is six underscores, and the next assertion fails when a question has no
                // such gap.
                String completo = preguntas[k].replace("______", respuestas[k]);
                assertNotEquals(c + "/" + k, preguntas[k], completo);
                assertTrue(c + "/" + k + " " + completo, refranes.add(completo.toLowerCase()));
                // The hint must use exactly the answer's letters, and the next line requires it to
                // differ from the answer.
                assertTrue(Arrays.equals(letras(respuestas[k]), letras(pistas[k])));
                assertNotEquals(respuestas[k], pistas[k]);
            }

            PreguntaIndividualTest.responder(c, 20, respuestas[20]);
            assertEquals("capítulo " + c, 1, PreguntaIndividualTest.resuelto(c, 20));
            // 5 points are exactly the cost of hint 3 (PistasTest goes from 6 to 1 when buying
            // it).
            Util.prefs("PuntosDePista").edit().putInt("puntosdisponibles", 5).commit();
            Pistas p = PistasTest.abrir(c, 20);
            PistasTest.comprar(p.bt_pista3);
            assertEquals("  " + pistas[20] + "  ", p.pista3.getText().toString());
        }
        assertEquals(540, refranes.size());
    }
}
