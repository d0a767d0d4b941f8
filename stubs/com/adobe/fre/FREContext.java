// Stand-in for the game runtime's extension context. Only a field type here.
package com.adobe.fre;

public abstract class FREContext
{
}
