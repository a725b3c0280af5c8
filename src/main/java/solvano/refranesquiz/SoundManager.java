package solvano.refranesquiz;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Short sound effects of the screens, played through a SoundPool on the music stream.
 */
public class SoundManager {

	Context contexto;
	SoundPool sndPool;

	@SuppressWarnings("deprecation")
	public SoundManager(Context appContext) {
		sndPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 0);
		contexto = appContext;
	}

	// Devuelve el id que play() reproduce
	public int load(int sound_id) {
		return sndPool.load(contexto, sound_id, 1);
	}

	public void play(int sound_id) {
		sndPool.play(sound_id, 1, 1, 1, 0, 1f);
	}
}
