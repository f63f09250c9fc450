/*
 * Two interfaces without members, and a holder whose outline shape can be replaced.
 */
package shapes

interface FillBrush

interface OutlineShape

class ShapeHolder(var shape: OutlineShape)
