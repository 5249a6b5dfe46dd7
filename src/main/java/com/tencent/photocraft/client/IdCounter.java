/*
 * Hands out rising ints from a shared static counter. The value is incremented before it is
 * returned, so the first next() gives 1.
 */
package com.tencent.photocraft.client;

public class IdCounter {
    public static int count = 0;
    public static int next(){
        count ++;
        return count;
    }
}
