/*
 * Builds section data for a fast-scroll alphabet list in the constructor. Each non-null item
 * yields one uppercase letter, taken from its index char or, when that is '0', from the first char
 * of its section label. sectionList gets one label per such item with all '#' entries moved to the
 * end, and indexMap maps each letter to the item position where it starts. For A, A, B, # the
 * result is [A, A, B, #] and {A:0, B:2, #:3}.
 */
package app.protect.list;

import android.util.Log;

import app.model.IndexableItem;
import app.text.index.AlphabeticSectionIndex;

import java.util.ArrayList;
import java.util.HashMap;

public class AlphabetIndexer {
   private int poundCount;
   private String currentSection;
   private final ArrayList<? extends IndexableItem> items;
   private final HashMap<String, Integer> indexMap = new HashMap<>();

   public String getSectionAt(int section) {
      // Out-of-range positions, including negative ones, give "" instead of throwing.
      return section >= 0 && section < this.sectionList.size() ? this.sectionList.get(section) : "";
   }

   public int getSectionCount() {
      return this.sectionList.size();
   }

   public HashMap<String, Integer> getIndexMap() {
      return this.indexMap;
   }

   /**
    * Holds one label per non-null item, so it is shorter than the item list when items are null.
    */
   private ArrayList<String> sectionList = new ArrayList<>();

   public AlphabetIndexer(ArrayList<? extends IndexableItem> indexableItems) {
      this.items = indexableItems;
      this.currentSection = null;
      if (indexableItems != null) {
         int size = indexableItems.size();
         Log.d("AppAlphabetIndexer", "mEntries size = " + size);
         char previousIndexChar = '0';

         for (int i = 0; i < size; i++) {
            IndexableItem item = indexableItems.get(i);
            if (item == null) {
               continue;
            }
            char indexChar = item.getIndexChar();
            if (indexChar == '0') {
               // '0' means no index char yet: take the first char of the item's section label
               int sectionIndex = AlphabeticSectionIndex.getInstance().getSectionIndex(item.getText());
               String labeledSection = AlphabeticSectionIndex.getInstance().getSectionLabelOrDefault(sectionIndex, item.getText());
               indexChar = labeledSection.charAt(0);
            }

            char lowerChar = Character.toLowerCase(indexChar);
            if (lowerChar != '#') {
               String upperCaseChar = String.valueOf(Character.toUpperCase(lowerChar));
               this.sectionList.add(upperCaseChar);
            }

            if (lowerChar == '#') {
               this.poundCount++;
               if (this.currentSection == null) {
                  this.currentSection = "#";
               }
            } else if (lowerChar != previousIndexChar) {
               String upperCaseChar = String.valueOf(Character.toUpperCase(lowerChar));
               this.indexMap.put(upperCaseChar, i);
               previousIndexChar = lowerChar;
            }
         }

         if (this.currentSection != null) {
            // '#' maps to size minus the '#' count, the first position if every '#' item sits at
            // the end: for A, B, #, # that is 4 - 2 = 2.
            this.indexMap.put(this.currentSection, size - this.poundCount);

            for (int j = 0; j < this.poundCount; j++) {
               this.sectionList.add(this.currentSection);
            }
         }
      }
   }
}
