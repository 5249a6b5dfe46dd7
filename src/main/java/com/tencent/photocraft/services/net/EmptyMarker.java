/*
 * Declares a package-private class with no fields or methods.
 */
package com.tencent.photocraft.services.net;

class EmptyMarker
{
}
