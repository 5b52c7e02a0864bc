/*
 * Describes a function reference by its arity, receiver, owner class, name, signature and packed
 * flags. The two constructors decode the flags once, and equals, hashCode, getOwner and toString
 * all work from the stored fields. Equality and hashing take in every field, so two instances
 * built from the same arguments are interchangeable as map keys.
 */
package app.telrivio;

import java.io.Serializable;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import app.util3.MiscUtils;

public class FunctionReferenceImpl implements FunctionBase, Serializable {
    private final int arity;
    private final int flags;
    protected final Object receiver;
    private final String signature;
    private final Class owner;
    private final String name;
    private final boolean isTopLevel;

    /**
     * Uses CallableReference.NO_RECEIVER for references not bound to a receiver object.
     */
    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        this(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FunctionReferenceImpl)) {
            return false;
        }
        FunctionReferenceImpl f = (FunctionReferenceImpl) o;
        // Name and signature are compared with equals directly, so both must be non-null; receiver
        // and owner may be null.
        return isTopLevel == f.isTopLevel && arity == f.arity && flags == f.flags && Intrinsics.areEqual(receiver, f.receiver)
                && Intrinsics.areEqual(owner, f.owner) && name.equals(f.name) && signature.equals(f.signature);
    }

    @Override
    public int getArity() {
        return arity;
    }

    public KDeclarationContainer getOwner() {
        if (owner == null) {
            return null;
        }
        // Bit 0 of the constructor flags picks between a Kotlin package view and a Kotlin class
        // view of the same owner.
        return isTopLevel ? Reflection.getOrCreateKotlinPackage(owner) : Reflection.getOrCreateKotlinClass(owner);
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, using 1231 and 1237 (the Boolean.hashCode
        // values) for isTopLevel.
        return ((((MiscUtils.hashStringMix(MiscUtils.hashStringMix((((receiver != null ? receiver.hashCode() : 0) * 31) + (owner != null ? owner.hashCode() : 0))
                * 31, 31, name), 31, signature) + (isTopLevel ? 1231 : 1237))
                * 31) + arity) * 31) + flags;
    }

    @Override
    public String toString() {
        return Reflection.renderLambdaToString(this);
    }

    public FunctionReferenceImpl(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // Bit 0 of the raw flags marks a top-level owner; the remaining bits are kept shifted
        // down, e.g. raw 5 gives isTopLevel true and stored flags 2.
        isTopLevel = (flags & 1) == 1;
        this.arity = arity;
        this.flags = flags >> 1;
    }
}
