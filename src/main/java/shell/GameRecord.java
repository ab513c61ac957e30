/*
 * Holds the saved settings and progress in static fields and loads and stores them in save.dat.
 * The first instance() call builds the single object, whose constructor fills defaults with
 * reset() and then overwrites them with read(). write() saves the same fields in the same order
 * that read() loads them, so the two must change together.
 */
package shell;

import android.content.Context;

import com.ixmeria.android.goldwar.MidletBridge;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class GameRecord {
	public static boolean vibrate;
	public static boolean sfx;
	public static int money;
	public static int currlevel;
	public static int renkou;
	public static int jinbi;
	public static int jineng;
	public static int no4;
	public static int[] upgrades;
	public static boolean[] unlocks;
	public static boolean[] intros;
	public static boolean[] canbuyagain;
	public static int[][] dindex;
	public static int hardcore;
	public static int gold;

	private static GameRecord _ins = null;

	public static GameRecord instance() {
		if (_ins == null)
			_ins = new GameRecord();
		return _ins;
	}

	/**
	 * Each array is reallocated, so any array reference taken earlier no longer reflects the
	 * record. Only the first unlock is on, and all intros and re-buy flags start true.
	 */
	public void reset() {
		vibrate = true;
		sfx = true;
		money = 0;
		renkou = 1;
		jinbi = 1;
		jineng = 2;
		currlevel = 0;
		upgrades = new int[11];
		unlocks = new boolean[11];
		canbuyagain = new boolean[9];
		dindex = new int[3][3];
		
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 3; j++)
			{
				dindex[i][j] = 0;
			}
		}
		for (int i = 0; i < 9; i++)
		{
			canbuyagain[i] = true;
		}
		for (int i = 0; i < 11; i++) {
			upgrades[i] = 0;
			unlocks[i] = false;
		}
		unlocks[0] = true;
		intros = new boolean[4];
		for (int i=0; i<4; i++) { 
			intros[i]= true;
		}
		hardcore = 0;
	}

	private GameRecord() {
		reset();
		read();
	}

	@SuppressWarnings("resource")
	public void read() {
		try {
			// Any failure, including a missing file on first run, is swallowed. Fields read before
			// the failure keep the file's values, and the rest keep their earlier values.
			FileInputStream fis = MidletBridge.instance.openFileInput("save.dat");
			DataInputStream dis = new DataInputStream(fis);
			vibrate = dis.readBoolean();
			sfx = dis.readBoolean();
			money = dis.readInt();
			currlevel = dis.readInt();
			renkou = dis.readInt();
			jinbi = dis.readInt();
			jineng = dis.readInt();
			no4 = dis.readInt();
			// Each of the 11 slots stores its upgrade int followed by its unlock boolean,
			// interleaved the same way write() stores them.
			for (int i = 0; i < 11; i++) {
				upgrades[i] = dis.readInt();
				unlocks[i] = dis.readBoolean();
			}
			for (int i=0;i<4;i++){
				intros[i] = dis.readBoolean();
			}
			for (int i=0; i<9; i++)
			{
				canbuyagain[i] = dis.readBoolean();
			}
			for (int i=0; i<3;i++){
				for (int j=0;j<3;j++)
				{
					dindex[i][j] = dis.readInt();
				}
			}
			hardcore = dis.readInt();
			gold = dis.readInt();
			dis.close();
			fis.close();
		} catch (Exception e) {
		}
	}

	public void write() {
		try {
			// MODE_PRIVATE replaces any existing file and keeps it to this app.
			FileOutputStream fos = MidletBridge.instance.openFileOutput(
					"save.dat", Context.MODE_PRIVATE);
			DataOutputStream dos = new DataOutputStream(fos);
			dos.writeBoolean(vibrate);
			dos.writeBoolean(sfx);
			dos.writeInt(money);
			dos.writeInt(currlevel);
			dos.writeInt(renkou);
			dos.writeInt(jinbi);
			dos.writeInt(jineng);
			dos.writeInt(no4);
			for (int i = 0; i < 11; i++) {
				dos.writeInt(upgrades[i]);
				dos.writeBoolean(unlocks[i]);
			}
			for (int i=0;i<4;i++){
				dos.writeBoolean(intros[i]);
			}
			for (int i=0; i<9; i++)
			{
				dos.writeBoolean(canbuyagain[i]);
			}
			for (int i=0; i<3;i++){
				for (int j=0;j<3;j++)
				{
					dos.writeInt(dindex[i][j]);
				}
			}
			dos.writeInt(hardcore);
			dos.writeInt(gold);
			dos.close();
			// A failed write is reported in the log. A file cut short mid-write is read only up to
			// where it ends.
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
