package rs.font;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.awt.image.DirectColorModel;
import java.awt.image.Raster;
import java.util.Hashtable;

import rs.graphics.GameFont;
import rs.graphics.RenderTarget;

// Renderiza glifos com AWT e desenha suas máscaras alfa no RenderTarget.
public final class GlyphRenderer implements GameFont {

	private static final Glyph emptyGlyph = new Glyph( new byte[0], 0, 0, 0, 0, 0, 0 );

	private int[] pixels;

	private BufferedImage image;

	private Graphics2D graphics;

	private FontMetrics metrics;

	private Font font;

	private int cellWidth, cellHeight, ascent,
	pixelCount;

	private Glyph[][] glyphs;

	private boolean disposed;
	// -------------------------------------------------------------------------------------------------

	public GlyphRenderer( Component component, String sName, int iStyle, int iSize, boolean bAntialiasing )
	{
		this( component, new Font( sName, iStyle, iSize ) , true );
	}
	// -------------------------------------------------------------------------------------------------

	private GlyphRenderer( Component component, Font f , boolean bAntialiasing /* antialiasing está sempre ativado */ )
	{
		if( component == null || f == null )
		{
			throw new IllegalArgumentException();
		}

		this.font = f;

		metrics = component.getFontMetrics( f );

		if( metrics == null )
		{
			throw new RuntimeException();
		}

		ascent = metrics.getMaxAscent();

		// A célula de renderização tem o tamanho do maior caractere da fonte
		Rectangle cellBounds = f.getMaxCharBounds( metrics.getFontRenderContext() ).getBounds();

		cellWidth = cellBounds.width;
		cellHeight = cellBounds.height;

		if( cellWidth <= 0 || cellHeight <= 0 )
		{
			throw new RuntimeException();
		}

		pixelCount = cellWidth * cellHeight;

		// pixels são manipulados diretamente, e estão no formato ARGB
		pixels = new int[ pixelCount ];

		DirectColorModel colorModel = new DirectColorModel( 32, 0x00FF0000, 0x0000FF00, 0x000000FF, 0xFF000000 );

		image = new BufferedImage( colorModel,
			Raster.createWritableRaster( colorModel.createCompatibleSampleModel( cellWidth, cellHeight ), new DataBufferInt( pixels, cellWidth * cellHeight ), null),
			false,
			new Hashtable<Object, Object>() );

		graphics = image.createGraphics();

		if( graphics == null )
		{
			throw new RuntimeException();
		}

		graphics.setFont( f );

		if( bAntialiasing )
		{
			graphics.setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING, bAntialiasing ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF );
		}

		graphics.setColor( new Color( 0xFFFFFFFF, true ) );

		glyphs = new Glyph[ 256 ][];
	}
	// -------------------------------------------------------------------------------------------------

	/*
	Draws the given string -- whose characters are assumed to be Unicode UTF-16 code points -- onto the current
	render target, at the given coordinates. If the x and y coordinate would push part of the text
	outside the clip area, the text is clipped to fit inside.

	The method returns the total advance of the drawn characters, or zero if the string is null.
	 */
	public final int drawText( String text, int x, int y, int argb )
	{
		if( text == null )
		{
			return 0;
		}
		/* alfa forçada a ser sempre 0xFF */

		argb |= 0xFF000000;

		final int len = text.length();
		int width = 0;
		Glyph glyph;

		for( int i = 0; i != len; ++i )
		{
			glyph = getGlyph( text.charAt( i ) );

			drawMask( glyph.alpha, glyph.width, glyph.height, x + width + glyph.bearingX, y + glyph.bearingY - ascent, argb );

			/* o avanço de cada glifo desloca o seguinte */
			width += glyph.advance;
		}

		return width;
	}
	// -------------------------------------------------------------------------------------------------

	@Override
	@SuppressWarnings("FinalizeDeclaration")
	protected final void finalize() throws Throwable
	{
		try
		{
			dispose();
		}
		finally
		{
			super.finalize();
		}
	}
	// -------------------------------------------------------------------------------------------------

	//- HELPERS -----------------------------------------------------------------------------------------

	private Glyph getGlyph( char c )
	{
		Glyph glyph;

		if( disposed )
		{
			// Recebimento do glifo vazio.
			glyph = emptyGlyph;
		}
		else
		{
			int glyphMapHi = c >>> 8;
			int glyphMapLo = c & 0xFF;
			Glyph[] glyphLo;

			glyph = ( glyphLo = glyphs[ glyphMapHi ] ) == null ? null : glyphLo[ glyphMapLo ];

			if( glyph == null )
			{
				if( font.canDisplay( c ) )
				{
					glyph = render( c );
				}

				if( glyph == null )
				{
					glyph = emptyGlyph;
				}

				if( glyphLo == null )
				{
					glyphLo = new Glyph[ 0x100 ];

					glyphs[ glyphMapHi ] = glyphLo;
				}

				glyphLo[ glyphMapLo ] = glyph;
			}
		}

		return glyph;
	}
	// -------------------------------------------------------------------------------------------------

	// Renderiza o glifo na célula e recorta sua máscara alfa
	private Glyph render( char c )
	{
		final int pixelCount = this.pixelCount;
		final int cellWidth = this.cellWidth;
		final int cellHeight = this.cellHeight;
		final int[] pixels = this.pixels;

		int i, j, minX, minY, maxX, maxY, width, height, column, right;

		for( i = 0; i != pixelCount; ++i )
		{
			pixels[ i ] = 0x00000000;
		}

		// Desenhado a partir de "MAX_ASCENT", para que o glifo inteiro caiba na célula
		graphics.drawString( String.valueOf(c), 0, metrics.getMaxAscent() );

		minX = cellWidth;
		minY = maxX = maxY = 0;

		for( i = 0, j = 0; i != cellHeight; ++i )
		{
			width = cellWidth;

			// Encontra o deslocamento esquerdo
			for( j = 0; j != cellWidth; ++j )
			{
				if( ( pixels[ i * cellWidth + j ] & 0xFF000000 ) != 0x00 )
				{
					width = j;
					break;
				}
			}

			if( width != cellWidth )
			{
				maxY = i + 1;

				// Encontra o deslocamento direito
				if( ( ( right = cellWidth - width ) ) < maxX )
				{
					right = maxX;
				}

				for( j = 0; j != right; ++j )
				{
					if( ( pixels[ i * cellWidth + cellWidth - j - 1 ] & 0xFF000000 ) != 0x00 )
					{
						right = cellWidth - j;
						break;
					}
				}

				if( minX > width )
				{
					minX = width;
				}

				if( maxX < right )
				{
					maxX = right;
				}
			}
			else if( minY == i )
			{
				minY = i + 1;
			}
		}

		if( minX < 0 )
		{
			maxX += minX;
			minX = 0;
		}

		if( minY < 0 )
		{
			maxY += minY;
			minY = 0;
		}

		if( minX > maxX )
		{
			maxX = minX;
		}

		if( minY > maxY )
		{
			maxY = minY;
		}

		width = maxX - minX;
		height = maxY - minY;

		maxY = minX + minY * cellWidth;

		byte[] alpha = new byte[ width * height ];

		for( i = 0, j = 0; i != height; ++i )
		{
			for( column = 0; column != width; ++column )
			{
				alpha[ j + column ] = (byte)( ( pixels[ maxY + column ] & 0xFF000000 ) >> 24 );
			}

			j += width;
			maxY += cellWidth;
		}

		return new Glyph( alpha, width, height, minX, minY, metrics.charWidth(c), cellHeight );
	}
	// -------------------------------------------------------------------------------------------------

	//- DISPOSE METHODS ------------------------------------------------------------------------------------

	/**
	 * Libera o cache de glifos e os recursos de desenho.
	 */
	private void dispose()
	{
		// Disposes native resources.
		if(! disposed )
		{
			disposed = true;

			glyphs					= null;

			pixels					= null;

			metrics					= null;

			if( graphics != null )
			{
				final Graphics2D graphics = this.graphics;

				this.graphics = null;

				try
				{
					graphics.dispose();
				}
				catch( Exception ignored )
				{
				}
			}

			if( image != null )
			{
				final BufferedImage image = this.image;

				this.image = null;

				try
				{
					image.flush();
				}
				catch( Exception ignored )
				{
				}
			}
		}
	}
	// -------------------------------------------------------------------------------------------------

	private void drawMask( byte[] alpha, int width, int height, int dstX, int dstY, int argb )
	{
		// Descartar glifos vazios.
		if( width <= 0 || height <= 0 ) return;

		int srcX = 0, srcY = 0, srcWidth = width, srcHeight = height;

		// Clip left.
		if( dstX < RenderTarget.clipLeft )
		{
			srcX += RenderTarget.clipLeft - dstX;

			srcWidth -= RenderTarget.clipLeft - dstX;

			dstX = RenderTarget.clipLeft;
		}

		// Clip top.
		if( dstY < RenderTarget.clipTop )
		{
			srcY += RenderTarget.clipTop - dstY;

			srcHeight -= RenderTarget.clipTop - dstY;

			dstY = RenderTarget.clipTop;
		}

		// Clip right.
		if( dstX + srcWidth > RenderTarget.clipRight )
		{
			srcWidth = RenderTarget.clipRight - dstX;
		}

		// Clip bottom.
		if( dstY + srcHeight > RenderTarget.clipBottom )
		{
			srcHeight = RenderTarget.clipBottom - dstY;
		}

		// Completamente fora da borda.
		if( srcWidth <= 0 || srcHeight <= 0 ) return;

		final int targetWidth = RenderTarget.width;
		int src = srcX + srcY * width;
		int dst = dstX + dstY * targetWidth;
		final int[] target = RenderTarget.pixels;

		int x, srcA, invA;

		for( int y = 0; y != srcHeight; ++y )
		{
			// Painter algorithm para o descarregamento do glifo na superfície
			for( x = 0; x != srcWidth; ++x )
			{
				// Efetivamente multiplica 2 números flutuantes (*color * a / 0xFF*) na forma fixa ((*color + 1*) * a / 256*)
				srcA = ( ( argb >>> 24 ) + 1 ) * ( alpha[ src + x ] & 0xFF ) >>> 8;

				// O pixel gravado sempre tem o canal alfa zerado
				if( srcA == 0x00 )
				{
					target[ dst + x ] &= 0x00FFFFFF;

					continue;
				}

				if( srcA == 0xFF )
				{
					target[ dst + x ] = argb & 0x00FFFFFF;
				}
				else
				{
					invA = 0xFF - srcA;

					target[ dst + x ] = ( argb & 0xFF000000 | ( ( target[ dst + x ] & 0x00FF00FF ) * invA + ( argb & 0x00FF00FF ) * srcA & 0xFF00FF00 | ( target[ dst + x ] & 0x0000FF00 ) * invA + ( argb & 0x0000FF00 ) * srcA & 0x00FF0000 ) >>> 8 ) & 0x00FFFFFF;
				}
			}

			src += width;

			dst += targetWidth;
		}
	}
}
