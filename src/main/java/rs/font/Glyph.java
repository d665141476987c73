package rs.font;

// Máscara alfa e métricas de um glifo.
public final class Glyph {

	/**
	 * Dados de máscara alfa.
	 */
	public final byte[] alpha;

	// Largura da máscara de alfa em pixels.
	public final int width;

	// Altura da máscara de alfa em pixels.
	public final int height;

	/**
	 * Deslocamento horizontal da máscara dentro da célula.
	 */
	public final int bearingX;

	/**
	 * Deslocamento vertical da máscara a partir do topo da célula.
	 */
	public final int bearingY;
	// Avanço horizontal até o caractere seguinte.
	public final int advance;
	// -------------------------------------------------------------------------------------------------

	public Glyph( byte[] alpha, int width, int height, int bearingX, int bearingY, int advance, int cellHeight )
	{
		if( width < 0 || height < 0 || alpha == null || width * height > alpha.length )
		{
			width = 0;
			height = 0;
		}

		if( alpha == null )
		{
			alpha = new byte[ 0 ];
		}

		if( bearingX < 0 ) bearingX = 0;
		if( bearingY < 0 ) bearingY = 0;
		if( advance < 0 ) advance = 0;

		this.alpha = alpha;
		this.width = width;
		this.height = height;
		this.bearingX = bearingX;
		this.bearingY = bearingY;
		this.advance = advance;
	}
	// -------------------------------------------------------------------------------------------------

}
