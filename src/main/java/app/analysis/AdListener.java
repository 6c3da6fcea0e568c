package app.analysis;

// Ad events that need no handling
public class AdListener extends c.b.b.b.a.c_2
{
	/**
	 * The fragment argument is ignored, and no reference to it is kept.
	 */
	public AdListener(LatestFragment cl)
	{
		super();
	}

	@Override
	public void c(c.b.b.b.a.m error)
	{
	}

	@Override
	public void e()
	{
	}
}
