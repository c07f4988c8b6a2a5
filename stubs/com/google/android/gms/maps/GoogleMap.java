// Stand-in (Google Maps SDK): map type only.
package com.google.android.gms.maps;

public final class GoogleMap {}
