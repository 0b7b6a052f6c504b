package app.cache;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import io.realm.Realm;
import io.realm.RealmObject;

/**
 * Хранит ссылку на объект и блок кода, функция которого - изменить заданный объект.
 * Затем в вызове execute выполняется этот блок с заданным объектом в роли аргумента.
 */
final class UpdateTransaction implements Realm.Transaction {

    /**
     * The object passed to the block. The block decides how it is written through the given realm.
     */
    final RealmObject target;
    final Function2<? super Realm, ? super RealmObject, Unit> updateBlock;

    /**
     * Runs inside the transaction started by executeTransaction. The block must use the realm it
     * is given, because that instance is the one in a write transaction.
     */
    @Override
    public final void execute(Realm realm) {
        Function2<? super Realm, ? super RealmObject, Unit> block = UpdateTransaction.this.updateBlock;
        Intrinsics.checkExpressionValueIsNotNull(realm, "it");
        block.invoke(realm, target);
    }

    UpdateTransaction(RealmObject target, Function2<? super Realm, ? super RealmObject, Unit> updateBlock) {
        this.target = target;
        this.updateBlock = updateBlock;
    }
}
