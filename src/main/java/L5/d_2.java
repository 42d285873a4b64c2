/*
 * Continuation frame for e_2.d: invokeSuspend stores the resumed result in a, sets the top bit of
 * c, then calls e_2.d with this frame.
 */
package L5;

public final class d_2 extends i5.c_2 {
    public int c;
    public Object a;
    public final e_2 b;

    public d_2(e_2 owner, i5.c_2 completion) {
        super(completion);
        this.b = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.a = result;
        this.c |= Integer.MIN_VALUE;
        return this.b.d(this);
    }
}
