/*
 * Immutable holder of two typed values. Because equals and hashCode compare both elements, a Pair
 * can serve as a map key or set member.
 */
package de.torvatec.connected.lib.common.util;

import java.io.Serializable;

/**
 * A convenience class to represent a pair of 2 typed elements. Both elements
 * can not be null.
 */
public class Pair<L, R> implements Serializable
{
    private final L left;
    private final R right;

    public Pair(L left, R right)
    {
        this.left = left;
        this.right = right;
    }

    public L getLeft()
    {
        return left;
    }

    public R getRight()
    {
        return right;
    }

    @Override
    public int hashCode()
    {
        // Both elements are dereferenced here, so neither may be null. XOR makes (a, b) and (b, a)
        // hash alike when both elements have the same type.
        return left.hashCode() ^ right.hashCode();
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof Pair))
        {
            return false;
        }
        // This is a raw cast, so equality depends only on element equals, not on the generic
        // types.
        Pair pairo = (Pair) o;
        return this.left.equals(pairo.getLeft()) &&
                this.right.equals(pairo.getRight());
    }

    @Override
    public String toString()
    {
        return "Pair{" +
                "left=" + left +
                ", right=" + right +
                '}';
    }
}
