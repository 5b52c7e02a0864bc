/*
 * Removal step for a lock-free list node, driven through the ListNodeOp callbacks. prepare reports
 * whether the affected link is already marked removed, and updatedNext supplies the marked
 * replacement link. setNext records the first successor seen, and complete hands the node and
 * successor to ListNode.finishRemove.
 */
package app.lockfree;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.internal.Intrinsics;

public final class ListNodeRemoveOp extends ListNode.ListNodeOp {
   public final ListNode node;
   /**
    * Written at most once, from null to the first successor passed to setNext.
    */
   private volatile Object _originalNext;
   public static final AtomicReferenceFieldUpdater nextUpdater =
      AtomicReferenceFieldUpdater.newUpdater(ListNodeRemoveOp.class, Object.class, "_originalNext");

   public ListNodeRemoveOp(ListNode node) {
      super();
      this.node = node;
   }

   @Override
   public final ListNode getNode() {
      return this.node;
   }

   @Override
   public final ListNode getOriginalNext() {
      return (ListNode)this._originalNext;
   }

   @Override
   public final void setNext(ListNode affected, ListNode next) {
      Intrinsics.checkNotNullParameter(affected, "affected");
      Intrinsics.checkNotNullParameter(next, "next");

      // Records the original next node only once; retries while it is still unset.
      while (true) {
         // Loops only when this call's CAS failed yet the field still reads null; a successful CAS
         // or a value already stored ends the call.
         if (!nextUpdater.compareAndSet(this, null, next) && nextUpdater.get(this) == null) {
            continue;
         }
         return;
      }
   }

   @Override
   public Object updatedNext(ListNode affected, ListNode next) {
      Intrinsics.checkNotNullParameter(affected, "affected");
      Intrinsics.checkNotNullParameter(next, "next");
      // The new link marks affected as removed by wrapping next in a RemovedNode.
      return new RemovedNode(next);
   }

   @Override
   public final Object prepare(ListNode affected, Object next) {
      Intrinsics.checkNotNullParameter(affected, "affected");
      Intrinsics.checkNotNullParameter(next, "next");
      // A next link already wrapped in RemovedNode means affected was removed, so the sentinel is
      // returned; null lets removal proceed.
      boolean findPrevAndRemove = next instanceof RemovedNode;
      return findPrevAndRemove ? ListSentinels.getALREADY_REMOVED() : null;
   }

   @Override
   public final void complete(ListNode affected, ListNode next) {
      Intrinsics.checkNotNullParameter(affected, "affected");
      Intrinsics.checkNotNullParameter(next, "next");
      ListNode.finishRemove(this.node, next);
   }
}
