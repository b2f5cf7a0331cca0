/*
 * Holds the game's whole saved state in static fields and moves it to and from one binary file in
 * app-private storage. Each of three player slots has its own entry in the three-element settings
 * arrays and its own set of fifteen-entry per-song arrays. setPlaySongEnd records one song's
 * result and clearPlayer resets one slot. loadGameData and saveGameData visit the fields in
 * exactly the same order, so a field added to one must be added to the other at the same place, or
 * every later value shifts. No method synchronizes, so all callers share the fields without
 * locking.
 */
package com.solnolia.RockStarFree;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class RSSaveGameData {
	/**
	 * One flag for all slots, not per player; clearPlayer sets it true whichever slot it resets.
	 */
	public static boolean mTutoral = false;
	/**
	 * These three-element settings arrays are indexed by player slot 0 to 2, the same index
	 * clearPlayer takes; vibration and sound start on for every slot.
	 */
	public static boolean[] mVibrate = { true, true, true };
	public static boolean[] mSixBtn = new boolean[3];
	public static boolean[] mSoundVal = { true, true, true };
	
	public static int[] mBtnNum = new int[3];
	public static int[] mBackGroundNum = new int[3];
	public static int[] mSpeakerNum = new int[3];
	
	/**
	 * Levels start at 1, and clearPlayer puts a slot back to 1, not 0.
	 */
	public static int mTommyLevel = 1;
	public static int mJeimsLevel = 1;
	public static int mJamieLevel = 1;
	
	public static int mTommyTotalScore = 0;
	public static int mJeimsTotalScore = 0;
	public static int mJamieTotalScore = 0;
	
	/**
	 * Per-song arrays are indexed by song 0 to 14; their length of 15 sets the loop counts in
	 * loadGameData and saveGameData.
	 */
	public static int[] mTommySongRank = new int[15];
	public static int[] mTommySongScore = new int[15];
	public static int[] mTommySongCombo = new int[15];
	public static int[] mTommySongPerfect = new int[15];
	public static int[] mTommySongGreat = new int[15];
	public static int[] mTommySongGood = new int[15];
	public static int[] mTommySongBad = new int[15];
	public static int[] mJeimsSongRank = new int[15];
	public static int[] mJeimsSongScore = new int[15];
	public static int[] mJeimsSongCombo = new int[15];
	public static int[] mJeimsSongPerfect = new int[15];
	public static int[] mJeimsSongGreat = new int[15];
	public static int[] mJeimsSongGood = new int[15];
	public static int[] mJeimsSongBad = new int[15];
	public static int[] mJamieSongRank = new int[15];
	public static int[] mJamieSongScore = new int[15];
	public static int[] mJamieSongCombo = new int[15];
	public static int[] mJamieSongPerfect = new int[15];
	public static int[] mJamieSongGreat = new int[15];
	public static int[] mJamieSongGood = new int[15];
	public static int[] mJamieSongBad = new int[15];
	
	/**
	 * Set by clearPlayer to the slot it just reset, and persisted by load and save.
	 */
	public static int mLastPlayer = 0;
	public static int[] mLastMusic = new int[3];
	
	/**
	 * Per-song level-up flags; in this class they are only cleared, loaded and saved.
	 */
	public static boolean[] mTommyisLevelup = new boolean[15];
	public static boolean[] mJeimsisLevelup = new boolean[15];
	public static boolean[] mJamieisLevelup = new boolean[15];

	public RSSaveGameData() {}

	// Player index: 0 = Jeims, 1 = Jamie, 2 = Tommy
	public static void setPlaySongEnd(int _player, int _song, int _rank, int _score, int _combo,
			int _perfect, int _great, int _good, int _bad) 
	{
		// A player outside 0 to 2 is ignored silently, while a song outside 0 to 14 throws
		// ArrayIndexOutOfBoundsException on the first store. Results overwrite the song's old ones
		// with no best-score check, and the slot's total score and level are left unchanged.
		switch (_player) {
		case 2:
			mTommySongRank[_song] = _rank;
			mTommySongScore[_song] = _score;
			mTommySongCombo[_song] = _combo;
			mTommySongPerfect[_song] = _perfect;
			mTommySongGreat[_song] = _great;
			mTommySongGood[_song] = _good;
			mTommySongBad[_song] = _bad;
			break;
		case 0:
			mJeimsSongRank[_song] = _rank;
			mJeimsSongScore[_song] = _score;
			mJeimsSongCombo[_song] = _combo;
			mJeimsSongPerfect[_song] = _perfect;
			mJeimsSongGreat[_song] = _great;
			mJeimsSongGood[_song] = _good;
			mJeimsSongBad[_song] = _bad;
			break;
		case 1:
			mJamieSongRank[_song] = _rank;
			mJamieSongScore[_song] = _score;
			mJamieSongCombo[_song] = _combo;
			mJamieSongPerfect[_song] = _perfect;
			mJamieSongGreat[_song] = _great;
			mJamieSongGood[_song] = _good;
			mJamieSongBad[_song] = _bad;
			break;
		default:
			break;
		}

	}

	public static void clearPlayer(int _num) {
    	// The tutorial flag is shared, so resetting any single slot turns it back on for all.
    	mTutoral = true;
    	// These stores index by _num before the switch, so a _num outside 0 to 2 throws here,
    	// after mTutoral has already been set.
    	mVibrate[_num] = true;
    	mSixBtn[_num] = false;
    	mSoundVal[_num] = true;
    	mBtnNum[_num] = 0;
    	mBackGroundNum[_num] = 0;
    	mSpeakerNum[_num] = 0;
    	mLastMusic[_num] = 0;
    	
    	switch (_num) {
		case 2:
			mTommyLevel = 1;
	    	mTommyTotalScore = 0;
	    	for (int i = 0; i < 15; i++) {
		    	mTommySongRank[i] = 0;
		    	mTommySongScore[i] = 0;
		    	mTommySongCombo[i] = 0;
		    	mTommySongPerfect[i] = 0;
		    	mTommySongGreat[i] = 0;
		    	mTommySongGood[i] = 0;
		    	mTommySongBad[i] = 0;
		    	mTommyisLevelup[i] = false;
	    	}
			break;
		case 0:
			mJeimsLevel = 1;
	    	mJeimsTotalScore = 0;
	    	for (int i = 0; i < 15; i++) {
		    	mJeimsSongRank[i] = 0;
		    	mJeimsSongScore[i] = 0;
		    	mJeimsSongCombo[i] = 0;
		    	mJeimsSongPerfect[i] = 0;
		    	mJeimsSongGreat[i] = 0;
		    	mJeimsSongGood[i] = 0;
		    	mJeimsSongBad[i] = 0;
		    	mJeimsisLevelup[i] = false;
	    	}
			break;
		case 1:
			mJamieLevel = 1;
	    	mJamieTotalScore = 0;
	    	for (int i = 0; i < 15; i++) {
		    	mJamieSongRank[i] = 0;
		    	mJamieSongScore[i] = 0;
		    	mJamieSongCombo[i] = 0;
		    	mJamieSongPerfect[i] = 0;
		    	mJamieSongGreat[i] = 0;
		    	mJamieSongGood[i] = 0;
		    	mJamieSongBad[i] = 0;
		    	mJamieisLevelup[i] = false;
	    	}
			break;
		default:
			break;
		}
    	
    	mLastPlayer = _num;
	}

	public static boolean loadGameData(Context _context) {
        int i = 0;
        FileInputStream fis = null;

		try {
			// With no save yet this throws FileNotFoundException, and the method returns false
			// with every field unchanged.
			fis = _context.openFileInput("gamesave.dat");
			BufferedInputStream bis = new BufferedInputStream(fis);
			DataInputStream dis = new DataInputStream(bis);
			
			// Layout: 10 one-byte booleans, 15 four-byte big-endian ints, 315 song ints, 4 ints,
			// then 45 one-byte level-up flags, so a full save is 10 + 60 + 1260 + 16 + 45 = 1391
			// bytes.
			mTutoral = dis.readBoolean();
			mVibrate[0] = dis.readBoolean();
			mVibrate[1] = dis.readBoolean();
			mVibrate[2] = dis.readBoolean();
			mSixBtn[0] = dis.readBoolean();
			mSixBtn[1] = dis.readBoolean();
			mSixBtn[2] = dis.readBoolean();
			mSoundVal[0] = dis.readBoolean();
			mSoundVal[1] = dis.readBoolean();
			mSoundVal[2] = dis.readBoolean();
			mBtnNum[0] = dis.readInt();
			mBtnNum[1] = dis.readInt();
			mBtnNum[2] = dis.readInt();
			mBackGroundNum[0] = dis.readInt();
			mBackGroundNum[1] = dis.readInt();
			mBackGroundNum[2] = dis.readInt();
			mSpeakerNum[0] = dis.readInt();
			mSpeakerNum[1] = dis.readInt();
			mSpeakerNum[2] = dis.readInt();
			mTommyLevel = dis.readInt();
			mJeimsLevel = dis.readInt();
			mJamieLevel = dis.readInt();
			mTommyTotalScore = dis.readInt();
			mJeimsTotalScore = dis.readInt();
			mJamieTotalScore = dis.readInt();
			
			// Song data is interleaved per song, seven ints for song 0, then seven for song 1, and
			// so on. The blocks come in the order Tommy, Jeims, Jamie, which is not slot order 0,
			// 1, 2.
			for (i = 0; i < RSSaveGameData.mTommySongScore.length; i++) {
				mTommySongRank[i] = dis.readInt();
				mTommySongScore[i] = dis.readInt();
				mTommySongCombo[i] = dis.readInt();
				mTommySongPerfect[i] = dis.readInt();
				mTommySongGreat[i] = dis.readInt();
				mTommySongGood[i] = dis.readInt();
				mTommySongBad[i] = dis.readInt();
			}
			for (i = 0; i < RSSaveGameData.mJeimsSongScore.length; i++) {
				mJeimsSongRank[i] = dis.readInt();
				mJeimsSongScore[i] = dis.readInt();
				mJeimsSongCombo[i] = dis.readInt();
				mJeimsSongPerfect[i] = dis.readInt();
				mJeimsSongGreat[i] = dis.readInt();
				mJeimsSongGood[i] = dis.readInt();
				mJeimsSongBad[i] = dis.readInt();
			}
			// Bounded by the Tommy array's length, which is 15, the same as Jamie's arrays.
			for (i = 0; i < RSSaveGameData.mTommySongScore.length; i++) {
				mJamieSongRank[i] = dis.readInt();
				mJamieSongScore[i] = dis.readInt();
				mJamieSongCombo[i] = dis.readInt();
				mJamieSongPerfect[i] = dis.readInt();
				mJamieSongGreat[i] = dis.readInt();
				mJamieSongGood[i] = dis.readInt();
				mJamieSongBad[i] = dis.readInt();
			}
			
			mLastPlayer = dis.readInt();
			mLastMusic[0] = dis.readInt();
			mLastMusic[1] = dis.readInt();
			mLastMusic[2] = dis.readInt();
			
			for (i = 0; i < mTommyisLevelup.length; i++) {
				mTommyisLevelup[i] = dis.readBoolean();
			}
			for (i = 0; i < RSSaveGameData.mJeimsisLevelup.length; i++) {
				mJeimsisLevelup[i] = dis.readBoolean();
			}
			for (i = 0; i < RSSaveGameData.mJamieisLevelup.length; i++) {
				mJamieisLevelup[i] = dis.readBoolean();
			}
			
			fis.close();
			bis.close();
			dis.close();
			
		} catch (FileNotFoundException e) {
			return false;
		} catch (IOException e) {
			// A short or damaged file, for example one that raises EOFException, still returns
			// true; fields read before the failure hold new values and the rest keep their old
			// ones.
			return true;
		} finally {
			// Runs on every path, so the file is closed even when a read throws; closing an
			// already closed FileInputStream does nothing.
			try {
				if (fis != null)
					fis.close();
			} catch (IOException e) {}
		}

		return true;
	}

	/**
	 * Replaces gamesave.dat in app-private storage. The data is written to gamesave.dat.tmp first,
	 * which takes the save's name only once it is whole, so a failed write leaves the last good
	 * save as it was and returns false.
	 */
	public static boolean saveGameData(Context _context) {
        int i = 0;
        FileOutputStream fos = null;
        
		try {
			// MODE_PRIVATE truncates any temporary file left behind by an earlier failed save.
			fos = _context.openFileOutput("gamesave.dat.tmp",
					Context.MODE_PRIVATE);
			BufferedOutputStream bos = new BufferedOutputStream(fos);
			DataOutputStream dos = new DataOutputStream(bos);
			
			// Must mirror loadGameData field for field, 1391 bytes in all.
			dos.writeBoolean(mTutoral);
			dos.writeBoolean(mVibrate[0]);
			dos.writeBoolean(mVibrate[1]);
			dos.writeBoolean(mVibrate[2]);
			dos.writeBoolean(mSixBtn[0]);
			dos.writeBoolean(mSixBtn[1]);
			dos.writeBoolean(mSixBtn[2]);
			dos.writeBoolean(mSoundVal[0]);
			dos.writeBoolean(mSoundVal[1]);
			dos.writeBoolean(mSoundVal[2]);
			dos.writeInt(mBtnNum[0]);
			dos.writeInt(mBtnNum[1]);
			dos.writeInt(mBtnNum[2]);
			dos.writeInt(mBackGroundNum[0]);
			dos.writeInt(mBackGroundNum[1]);
			dos.writeInt(mBackGroundNum[2]);
			dos.writeInt(mSpeakerNum[0]);
			dos.writeInt(mSpeakerNum[1]);
			dos.writeInt(mSpeakerNum[2]);
			dos.writeInt(mTommyLevel);
			dos.writeInt(mJeimsLevel);
			dos.writeInt(mJamieLevel);
			dos.writeInt(mTommyTotalScore);
			dos.writeInt(mJeimsTotalScore);
			dos.writeInt(mJamieTotalScore);

			for (i = 0; i < RSSaveGameData.mTommySongScore.length; i++) {
				dos.writeInt(mTommySongRank[i]);
				dos.writeInt(mTommySongScore[i]);
				dos.writeInt(mTommySongCombo[i]);
				dos.writeInt(mTommySongPerfect[i]);
				dos.writeInt(mTommySongGreat[i]);
				dos.writeInt(mTommySongGood[i]);
				dos.writeInt(mTommySongBad[i]);
			}
			for (i = 0; i < RSSaveGameData.mJeimsSongScore.length; i++) {
				dos.writeInt(mJeimsSongRank[i]);
				dos.writeInt(mJeimsSongScore[i]);
				dos.writeInt(mJeimsSongCombo[i]);
				dos.writeInt(mJeimsSongPerfect[i]);
				dos.writeInt(mJeimsSongGreat[i]);
				dos.writeInt(mJeimsSongGood[i]);
				dos.writeInt(mJeimsSongBad[i]);
			}
			for (i = 0; i < RSSaveGameData.mTommySongScore.length; i++) {
				dos.writeInt(mJamieSongRank[i]);
				dos.writeInt(mJamieSongScore[i]);
				dos.writeInt(mJamieSongCombo[i]);
				dos.writeInt(mJamieSongPerfect[i]);
				dos.writeInt(mJamieSongGreat[i]);
				dos.writeInt(mJamieSongGood[i]);
				dos.writeInt(mJamieSongBad[i]);
			}
			
			dos.writeInt(mLastPlayer);
			dos.writeInt(mLastMusic[0]);
			dos.writeInt(mLastMusic[1]);
			dos.writeInt(mLastMusic[2]);
			
			for (i = 0; i < mTommyisLevelup.length; i++) {
				dos.writeBoolean(mTommyisLevelup[i]);
			}
			for (i = 0; i < RSSaveGameData.mJeimsisLevelup.length; i++) {
				dos.writeBoolean(mJeimsisLevelup[i]);
			}
			for (i = 0; i < RSSaveGameData.mJamieisLevelup.length; i++) {
				dos.writeBoolean(mJamieisLevelup[i]);
			}

			// Pushes the BufferedOutputStream's buffer into fos; because fos is closed next,
			// skipping this would leave the buffered bytes unwritten.
			dos.flush();
			fos.close();
			bos.close();
			dos.close();

			// The rename's own boolean becomes the result, so a failed rename returns false even
			// though every write succeeded.
			return _context.getFileStreamPath("gamesave.dat.tmp").renameTo(_context.getFileStreamPath("gamesave.dat"));
		} catch (IOException e) {
			// The rename is never reached, so gamesave.dat keeps its previous contents.
			return false;
		} finally {
			try {
				if (fos != null)
					fos.close();
			} catch (IOException e) {}
		}
	}
}
