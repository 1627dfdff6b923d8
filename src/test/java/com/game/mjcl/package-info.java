/** The game runs under Robolectric with real drawing, so screenshots show what MC paints. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.game.mjcl;

import org.robolectric.annotation.GraphicsMode;
