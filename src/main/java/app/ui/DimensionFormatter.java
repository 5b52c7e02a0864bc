/*
 * Gives codes 6 and 7 the resource string for that code plus " pixels", so code 6 yields
 * getString(6) + " pixels"; other codes use the inherited getDescription.
 */
package app.ui;

import cd.i;

public class DimensionFormatter
  extends i
{
  public DimensionFormatter(ResourceStrings resourceStrings)
  {
    super(resourceStrings);
  }
  
  @Override
  public String getDescription(int paramInt)
  {
    if ((paramInt != 6) && (paramInt != 7)) {
      return super.getDescription(paramInt);
    }
    return getSizeDescription(paramInt);
  }
  
  public String getSizeDescription(int paramInt)
  {
    return ((ResourceStrings)this.a).getString(paramInt) + " pixels";
  }
}
