/*
 * Names the two archive formats with their extensions; getTempFileName prefixes ".temp", giving
 * ".temp.zip" for ZIP.
 */
package app.network;

public enum ArchiveFormat {
   JSON(".json"),
   ZIP(".zip");

   public final String extension;

   private ArchiveFormat(String extension) {
      this.extension = extension;
   }

   public String getTempFileName() {
      return ".temp" + this.extension;
   }

   @Override
   public String toString() {
      return this.extension;
   }
}
