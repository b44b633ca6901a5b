/*
 * Told of every change of the piece it was added to.
 */
package gub.event;

public interface PieceListener
{
    public void pieceEvent( PieceEvent pe);
}
