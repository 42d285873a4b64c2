package com.pelvelix.newprint;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

// Static lookup table that maps layout resource ids to their binding indexes.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The initial capacity of 162 equals the number of put calls below, so filling the table never
   * grows the backing arrays. Each entry added beyond 162 can force a reallocation.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(162);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so a 0
    // index could not be told apart from an unmapped layout id. The values run from 1 to 162 with
    // no gaps and no repeats.
    layoutIdLookup.put(2131492903, 1);
    layoutIdLookup.put(2131492904, 2);
    layoutIdLookup.put(2131492905, 3);
    layoutIdLookup.put(2131492908, 4);
    layoutIdLookup.put(2131492910, 5);
    layoutIdLookup.put(2131492911, 6);
    layoutIdLookup.put(2131492912, 7);
    layoutIdLookup.put(2131492913, 8);
    layoutIdLookup.put(2131492914, 9);
    layoutIdLookup.put(2131492916, 10);
    layoutIdLookup.put(2131492919, 11);
    layoutIdLookup.put(2131492936, 12);
    layoutIdLookup.put(2131492941, 13);
    layoutIdLookup.put(2131492942, 14);
    layoutIdLookup.put(2131492943, 15);
    layoutIdLookup.put(2131492951, 16);
    layoutIdLookup.put(2131492954, 17);
    layoutIdLookup.put(2131492956, 18);
    layoutIdLookup.put(2131492957, 19);
    layoutIdLookup.put(2131492959, 20);
    layoutIdLookup.put(2131492960, 21);
    layoutIdLookup.put(2131492961, 22);
    layoutIdLookup.put(2131492962, 23);
    layoutIdLookup.put(2131492963, 24);
    layoutIdLookup.put(2131492964, 25);
    layoutIdLookup.put(2131492965, 26);
    layoutIdLookup.put(2131492966, 27);
    layoutIdLookup.put(2131492967, 28);
    layoutIdLookup.put(2131492968, 29);
    layoutIdLookup.put(2131492971, 30);
    layoutIdLookup.put(2131492972, 31);
    layoutIdLookup.put(2131492974, 32);
    layoutIdLookup.put(2131492975, 33);
    layoutIdLookup.put(2131492977, 34);
    layoutIdLookup.put(2131492984, 35);
    layoutIdLookup.put(2131492985, 36);
    layoutIdLookup.put(2131492986, 37);
    layoutIdLookup.put(2131492995, 38);
    layoutIdLookup.put(2131492996, 39);
    layoutIdLookup.put(2131493001, 40);
    layoutIdLookup.put(2131493002, 41);
    layoutIdLookup.put(2131493003, 42);
    layoutIdLookup.put(2131493006, 43);
    layoutIdLookup.put(2131493007, 44);
    layoutIdLookup.put(2131493008, 45);
    layoutIdLookup.put(2131493014, 46);
    layoutIdLookup.put(2131493015, 47);
    layoutIdLookup.put(2131493023, 48);
    layoutIdLookup.put(2131493027, 49);
    layoutIdLookup.put(2131493028, 50);
    layoutIdLookup.put(2131493031, 51);
    layoutIdLookup.put(2131493033, 52);
    layoutIdLookup.put(2131493034, 53);
    layoutIdLookup.put(2131493035, 54);
    layoutIdLookup.put(2131493036, 55);
    layoutIdLookup.put(2131493037, 56);
    layoutIdLookup.put(2131493038, 57);
    layoutIdLookup.put(2131493039, 58);
    layoutIdLookup.put(2131493040, 59);
    layoutIdLookup.put(2131493041, 60);
    layoutIdLookup.put(2131493042, 61);
    layoutIdLookup.put(2131493043, 62);
    layoutIdLookup.put(2131493044, 63);
    layoutIdLookup.put(2131493045, 64);
    layoutIdLookup.put(2131493046, 65);
    layoutIdLookup.put(2131493047, 66);
    layoutIdLookup.put(2131493048, 67);
    layoutIdLookup.put(2131493071, 68);
    layoutIdLookup.put(2131493073, 69);
    layoutIdLookup.put(2131493078, 70);
    layoutIdLookup.put(2131493080, 71);
    layoutIdLookup.put(2131493081, 72);
    layoutIdLookup.put(2131493082, 73);
    layoutIdLookup.put(2131493083, 74);
    layoutIdLookup.put(2131493085, 75);
    layoutIdLookup.put(2131493090, 76);
    layoutIdLookup.put(2131493096, 77);
    layoutIdLookup.put(2131493098, 78);
    layoutIdLookup.put(2131493105, 79);
    layoutIdLookup.put(2131493110, 80);
    layoutIdLookup.put(2131493117, 81);
    layoutIdLookup.put(2131493118, 82);
    layoutIdLookup.put(2131493119, 83);
    layoutIdLookup.put(2131493121, 84);
    layoutIdLookup.put(2131493124, 85);
    layoutIdLookup.put(2131493125, 86);
    layoutIdLookup.put(2131493126, 87);
    layoutIdLookup.put(2131493127, 88);
    layoutIdLookup.put(2131493130, 89);
    layoutIdLookup.put(2131493132, 90);
    layoutIdLookup.put(2131493133, 91);
    layoutIdLookup.put(2131493134, 92);
    layoutIdLookup.put(2131493135, 93);
    layoutIdLookup.put(2131493137, 94);
    layoutIdLookup.put(2131493138, 95);
    layoutIdLookup.put(2131493139, 96);
    layoutIdLookup.put(2131493140, 97);
    layoutIdLookup.put(2131493142, 98);
    layoutIdLookup.put(2131493143, 99);
    layoutIdLookup.put(2131493149, 100);
    layoutIdLookup.put(2131493150, 101);
    layoutIdLookup.put(2131493173, 102);
    layoutIdLookup.put(2131493177, 103);
    layoutIdLookup.put(2131493183, 104);
    layoutIdLookup.put(2131493189, 105);
    layoutIdLookup.put(2131493190, 106);
    layoutIdLookup.put(2131493191, 107);
    layoutIdLookup.put(2131493200, 108);
    layoutIdLookup.put(2131493205, 109);
    layoutIdLookup.put(2131493206, 110);
    layoutIdLookup.put(2131493211, 111);
    layoutIdLookup.put(2131493212, 112);
    layoutIdLookup.put(2131493213, 113);
    layoutIdLookup.put(2131493214, 114);
    layoutIdLookup.put(2131493215, 115);
    layoutIdLookup.put(2131493218, 116);
    layoutIdLookup.put(2131493219, 117);
    layoutIdLookup.put(2131493221, 118);
    layoutIdLookup.put(2131493222, 119);
    layoutIdLookup.put(2131493225, 120);
    layoutIdLookup.put(2131493226, 121);
    layoutIdLookup.put(2131493237, 122);
    layoutIdLookup.put(2131493238, 123);
    layoutIdLookup.put(2131493305, 124);
    layoutIdLookup.put(2131493306, 125);
    layoutIdLookup.put(2131493307, 126);
    layoutIdLookup.put(2131493308, 127);
    layoutIdLookup.put(2131493317, 128);
    layoutIdLookup.put(2131493329, 129);
    layoutIdLookup.put(2131493341, 130);
    layoutIdLookup.put(2131493360, 131);
    layoutIdLookup.put(2131493361, 132);
    layoutIdLookup.put(2131493362, 133);
    layoutIdLookup.put(2131493366, 134);
    layoutIdLookup.put(2131493379, 135);
    layoutIdLookup.put(2131493380, 136);
    layoutIdLookup.put(2131493381, 137);
    layoutIdLookup.put(2131493382, 138);
    layoutIdLookup.put(2131493383, 139);
    layoutIdLookup.put(2131493386, 140);
    layoutIdLookup.put(2131493498, 141);
    layoutIdLookup.put(2131493499, 142);
    layoutIdLookup.put(2131493500, 143);
    layoutIdLookup.put(2131493501, 144);
    layoutIdLookup.put(2131493502, 145);
    layoutIdLookup.put(2131493503, 146);
    layoutIdLookup.put(2131493504, 147);
    layoutIdLookup.put(2131493507, 148);
    layoutIdLookup.put(2131493509, 149);
    layoutIdLookup.put(2131493510, 150);
    layoutIdLookup.put(2131493513, 151);
    layoutIdLookup.put(2131493517, 152);
    layoutIdLookup.put(2131493522, 153);
    layoutIdLookup.put(2131493525, 154);
    layoutIdLookup.put(2131493526, 155);
    layoutIdLookup.put(2131493530, 156);
    layoutIdLookup.put(2131493531, 157);
    layoutIdLookup.put(2131493568, 158);
    layoutIdLookup.put(2131493569, 159);
    layoutIdLookup.put(2131493572, 160);
    layoutIdLookup.put(2131493573, 161);
    // This is the highest entry. A new layout placed after it would take index 163, and the
    // capacity above would then be one short of the entry count.
    layoutIdLookup.put(2131493602, 162);
  }

}
