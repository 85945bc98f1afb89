// Stand-in for commonsware cwac camera's PictureTransaction (outside library, not served here):
// no camera here, so a picture request carries nothing and yields no picture.
package com.commonsware.cwac.camera;

public class PictureTransaction {
}
