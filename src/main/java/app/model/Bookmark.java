/*
 * Realm-persisted bookmark holding a label, a sort order and a timestamp. Every field is read and
 * written through the realmGet$/realmSet$ accessors the proxy interface requires, so a managed
 * proxy can route them to the database.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.app_model_BookmarkRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Bookmark extends RealmObject implements app_model_BookmarkRealmProxyInterface {
   private String label;
   private int sortOrder;
   private long timestamp;

   public Bookmark() {
      // Only a Realm-generated proxy subclass passes this check, and it must bind its object
      // context before the setter below runs.
      if(this instanceof RealmObjectProxy) {
         ((RealmObjectProxy)this).realm$injectObjectContext();
      }

      // Goes through the setter, not the field, so the label starts as an empty string rather than
      // null on plain and proxied instances alike.
      this.realmSet$label("");
   }

   @Override
   public void realmSet$timestamp(long timestamp) {
      this.timestamp = timestamp;
   }

   @Override
   public String realmGet$label() {
      return this.label;
   }

   @Override
   public void realmSet$label(String label) {
      this.label = label;
   }

   @Override
   public int realmGet$sortOrder() {
      return this.sortOrder;
   }

   @Override
   public long realmGet$timestamp() {
      return this.timestamp;
   }

   @Override
   public void realmSet$sortOrder(int sortOrder) {
      this.sortOrder = sortOrder;
   }
}
