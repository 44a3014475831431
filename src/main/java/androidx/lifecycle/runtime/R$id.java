/*
 * Abstract holder of a single static int constant, view_tree_lifecycle_owner, read statically.
 */
package androidx.lifecycle.runtime;

public abstract class R$id
{
    public static final int view_tree_lifecycle_owner = 2131363694;
}
