/*
 * Category record that is stored in Realm and mapped by Gson, with categoryId as its primary key.
 * The six-argument constructor sets the stored fields and then copies categoryId into localId and
 * categoryName into name, while the bitmask and no-arg constructors pass defaults into it. Reads
 * and writes go through the realmGet$/realmSet$ pairs so a Realm proxy subclass can redirect them
 * for managed objects, and the public *Value methods wrap those pairs.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.app_model_CategoryRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.Intrinsics;

public class Category extends RealmObject implements app_model_CategoryRealmProxyInterface, Listable {
    /**
     * Primary key, so no two stored categories can share an id; filled from the JSON key
     * category_id.
     */
    @PrimaryKey
    @SerializedName("category_id")
    private int categoryId;

    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("parent_id")
    private int parentId;

    /**
     * Stored in the Realm column "locked"; both the constructor's locked argument and
     * setLockedValue write this field.
     */
    @RealmField("locked")
    private boolean visible;
    private String type;
    @RealmField("order")
    private int sortOrder;

    /**
     * name and localId are snapshots taken in the constructor; later realmSet$categoryName or
     * realmSet$categoryId calls do not refresh them.
     */
    private String name;

    private int localId;

    public Category(int categoryId, String categoryName, int parentId, boolean locked, String type, int sortOrder) {
        // A null categoryName or type throws here, before any field is set.
        Intrinsics.checkParameterIsNotNull(categoryName, "categoryName");
        Intrinsics.checkParameterIsNotNull(type, "type");
        // A Realm proxy instance gets its object context before any setter below runs; a plain
        // Category skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        this.realmSet$categoryId(categoryId);
        this.realmSet$categoryName(categoryName);
        this.realmSet$parentId(parentId);
        this.realmSet$visible(locked);
        this.realmSet$type(type);
        this.realmSet$sortOrder(sortOrder);
        // Reads back through the getters, so on a proxy the copies come from whatever the proxy
        // stored.
        this.realmSet$localId(this.realmGet$categoryId());
        this.realmSet$name(this.realmGet$categoryName());
    }

    public Category() {
        // Mask 63 sets all six low bits, so this becomes Category(0, "", 0, false, "", 0): the
        // nulls are replaced before the null checks run, and localId 0 and name "" follow.
        this(0,null,0,false,null,0, 63, null);
        if (this instanceof RealmObjectProxy) {

            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

    }

    public Category(int categoryId, String categoryName, int parentId, boolean locked, String type, int sortOrder, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Each set bit of mask defaults one argument in order: 1 id, 2 name, 4 parentId, 8 locked,
        // 16 type, 32 sortOrder. For example, mask 18 (2 + 16) accepts a null categoryName and
        // type by turning both into "".
        this((mask & 1) != 0 ? 0 : categoryId, (mask & 2) != 0 ? "" : categoryName, (mask & 4) != 0 ? 0 : parentId, (mask & 8) != 0 ? false : locked, (mask & 16) != 0 ? "" : type, (mask & 32) != 0 ? 0 : sortOrder);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

    }

    // Field accessors required by the Realm proxy interface

    @Override
    public int realmGet$sortOrder() {
        // These plain field accessors serve unmanaged objects; for managed ones a Realm proxy
        // subclass overrides them to reach the database.
        return sortOrder;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public int realmGet$parentId() {
        return parentId;
    }

    @Override
    public int realmGet$categoryId() {
        return categoryId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$localId(int localId) {
        this.localId = localId;
    }

    @Override
    public int realmGet$localId() {
        return localId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$categoryName() {
        return categoryName;
    }

    @Override
    public void realmSet$sortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public void realmSet$parentId(int parentId) {
        this.parentId = parentId;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$categoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void realmSet$categoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public void realmSet$visible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean realmGet$visible() {
        return visible;
    }

    /**
     * These wrappers go through realmSet$/realmGet$, so on a managed object they act on the stored
     * row, and Realm allows writes to a managed object only inside a write transaction.
     */
    public final void setSortOrderValue(int sortOrder) {
        this.realmSet$sortOrder(sortOrder);
    }

    public final void setTypeValue(String type) {
        // A null type throws before anything is written.
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.realmSet$type(type);
    }

    public final void setLockedValue(boolean locked) {
        this.realmSet$visible(locked);
    }

    public final int getCategoryIdValue() {
        return this.realmGet$categoryId();
    }

    public final String getCategoryNameValue() {
        return this.realmGet$categoryName();
    }

    public final String getTypeValue() {
        return this.realmGet$type();
    }
}
