/*
 * Pools byte arrays in two lists: sortedBySize, ordered by SIZE_COMPARATOR for lookup, and
 * lruList, kept in recycle order for eviction. take removes the first pooled buffer at least as
 * long as the request, or allocates a new one. recycle adds a buffer to both lists, then evicts
 * the oldest entries until the pooled total is at most 4096 bytes. All three methods are
 * synchronized on the pool.
 */
package app.sheet;

import java.util.ArrayList;
import java.util.Collections;

public final class BufferPool {
   public static final IndexedComparator SIZE_COMPARATOR = new IndexedComparator(6);
   public final ArrayList lruList;
   public final ArrayList sortedBySize;
   public int currentSize;
   public final int sizeLimit;

   public BufferPool() {
      this.lruList = new ArrayList();
      this.sortedBySize = new ArrayList(64);
      this.currentSize = 0;
      this.sizeLimit = 4096;
   }

   /**
    * The scan is linear, and the returned array may be longer than size. For example, requesting
    * 100 bytes with buffers of 64 and 256 pooled returns the 256-byte array.
    */
   public final synchronized byte[] take(final int size) {
      int index = 0;

      while(true) {
         if(index >= this.sortedBySize.size()) {
            index = -1;
            break;
         }

         byte[] candidate = (byte[])this.sortedBySize.get(index);
         if(candidate.length >= size) {
            break;
         }

         ++index;
      }

      if(index != -1) {
         byte[] buffer = (byte[])this.sortedBySize.remove(index);
         this.lruList.remove(buffer);
         // currentSize counts only pooled bytes, so a buffer handed out stops counting toward the
         // limit.
         this.currentSize -= buffer.length;
         return buffer;
      } else {
         return new byte[size];
      }
   }

   public final synchronized void recycle(final byte[] buffer) {
      // Null buffers and buffers over sizeLimit are dropped instead of pooled.
      if(buffer != null && buffer.length <= this.sizeLimit) {
         this.lruList.add(buffer);
         // A negative result encodes the insertion point as -(point) - 1, so -found - 1 recovers
         // it. An equal-sized match inserts at the found index.
         int found = Collections.binarySearch(this.sortedBySize, buffer, SIZE_COMPARATOR);
         int insertAt = found;
         if(found < 0) {
            insertAt = -found - 1;
         }

         this.sortedBySize.add(insertAt, buffer);
         this.currentSize += buffer.length;
         this.evictIfNeeded();
      }

   }

   public synchronized void evictIfNeeded() {
      while(this.currentSize > this.sizeLimit) {
         // Removes the earliest recycled buffer. sortedBySize.remove(Object) uses equals, which
         // for arrays compares identity.
         byte[] oldest = (byte[])this.lruList.remove(0);
         this.sortedBySize.remove(oldest);
         this.currentSize -= oldest.length;
      }

   }
}
