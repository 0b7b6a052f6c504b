/*
 * Passes the categories RealmResults through unchanged so that flatMapIterable in loadContent can
 * split one emission into single Category items. A null argument is rejected.
 */
package com.meltaren.tv.main.browse;

import app.model.Category;

import io.realm.RealmResults;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class IdentityMapper implements Function {
   public static final IdentityMapper INSTANCE = new IdentityMapper();

   public final RealmResults<Category> identity(RealmResults<Category> it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      return it;
   }

   @Override
   public Object apply(Object value) {
      return this.identity((RealmResults) value);
   }
}
