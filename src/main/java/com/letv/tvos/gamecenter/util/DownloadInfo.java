/*
 * Plain holder for a download's type id, size, path and source id; the boxed fields stay null
 * until they are set.
 */
package com.letv.tvos.gamecenter.util;

public final class DownloadInfo
{

	private Integer typeId;

	private Long size;

	private String path;

	private Integer sourceId;

	public final Integer getTypeId()
	{
		return typeId;
	}

	public final void setTypeId(Integer typeId)
	{
		this.typeId = typeId;
	}

	public final void setSize(Long size)
	{
		this.size = size;
	}

	public final void setPath(String path)
	{
		this.path = path;
	}

	public final Integer getSourceId()
	{
		return sourceId;
	}

	public final void setSourceId(Integer sourceId)
	{
		this.sourceId = sourceId;
	}

	public final Long getSize()
	{
		return size;
	}

	public final String getPath()
	{
		return path;
	}
}
