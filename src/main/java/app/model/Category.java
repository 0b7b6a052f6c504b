package app.model;

import c.c.b.a.c_2;

import io.realm.T;
import io.realm.ca;
import io.realm.internal.u;

import h.f.b.i_2;

public class Category extends T implements ca, Listable {
    @c_2("category_id")
    private int categoryId;

    @c_2("category_name")
    private String categoryName;

    @c_2("parent_id")
    private int parentId;

    private boolean visible;
    private String type;
    private int sortOrder;

    private String name;

    private int localId;

    public Category(int categoryId, String categoryName, int parentId, boolean visible, String type, int sortOrder) {
        i_2.b(categoryName, "categoryName");
        i_2.b(type, "type");
        if (this instanceof u) {
            ((u) this).f();
        }

        this.a(categoryId);
        this.x(categoryName);
        this.j(parentId);
        this.c(visible);
        this.r(type);
        this.f(sortOrder);
        this.d(this.a());
        this.b(this.ia());
    }

    public Category() {
        this(0,null,0,false,null,0, 63, null);
        if (this instanceof u) {

            ((u) this).f();
        }

    }

    public Category(int categoryId, String categoryName, int parentId, boolean visible, String type, int sortOrder, int mask, h.f.b.g_2 marker) {
        this((mask & 1) != 0 ? 0 : categoryId, (mask & 2) != 0 ? "" : categoryName, (mask & 4) != 0 ? 0 : parentId, (mask & 8) != 0 ? false : visible, (mask & 16) != 0 ? "" : type, (mask & 32) != 0 ? 0 : sortOrder);
        if (this instanceof u) {
            ((u) this).f();
        }

    }

    // Field accessors required by the Realm proxy interface

    @Override
    public int B() {
        return sortOrder;
    }

    @Override
    public String E() {
        return type;
    }

    @Override
    public int P() {
        return parentId;
    }

    @Override
    public int a() {
        return categoryId;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public void d(int localId) {
        this.localId = localId;
    }

    @Override
    public int i() {
        return localId;
    }

    @Override
    public String g() {
        return name;
    }

    @Override
    public String ia() {
        return categoryName;
    }

    @Override
    public void f(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public void j(int parentId) {
        this.parentId = parentId;
    }

    @Override
    public void r(String type) {
        this.type = type;
    }

    @Override
    public void a(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void x(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public void c(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean y() {
        return visible;
    }

    public final void setSortOrderValue(int sortOrder) {
        this.f(sortOrder);
    }

    public final void setTypeValue(String type) {
        i_2.b(type, "<set-?>");
        this.r(type);
    }

    public final void setVisibleValue(boolean visible) {
        this.c(visible);
    }

    public final int getCategoryIdValue() {
        return this.a();
    }

    public final String getCategoryNameValue() {
        return this.ia();
    }

    public final String getTypeValue() {
        return this.E();
    }
}
