/*
 * A panel listing several game pieces; the controller tells it of every piece added, updated or
 * removed so that it follows the board.
 */
package gub.gpanel;

import gub.gp.GamePieceAttributes;

public interface MultiPiecePanel
{
    public void addPiece( GamePieceAttributes attribs);

    public void selectPiece( GamePieceAttributes attribs);

    public void renamePiece( String fromName, String toName);

    public boolean updatePiece( GamePieceAttributes attribs);

    public void removePiece( GamePieceAttributes attribs);

    public void clearPieceList();
}
