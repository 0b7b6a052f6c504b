package app.cache;

import h.f.a.c_2;
import h.f.b.i_2;
import h.m_2;

import io.realm.H;
import io.realm.T;

/**
 * Хранит ссылку на объект и блок кода, функция которого - изменить заданный объект.
 * Затем в вызове a выполняется этот блок с заданным объектом в роли аргумента.
 */
final class UpdateTransaction implements H.a_2 {

    final T target;
    final c_2<? super H, ? super T, m_2> updateBlock;

    @Override
    public final void a(H it) {
        c_2<? super H, ? super T, m_2> block = UpdateTransaction.this.updateBlock;
        i_2.a((Object)it, "it");
        block.a(it, target);
    }

    UpdateTransaction(T target, c_2<? super H, ? super T, m_2> updateBlock) {
        this.target = target;
        this.updateBlock = updateBlock;
    }
}
