package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Stand-in for MagicIndicator's IPagerIndicator (com.github.hackware1993:MagicIndicator): the mark
 * under the selected tab.
 */
public interface IPagerIndicator {

    void onPageSelected(int position);

    /** Where the tab titles are, in the indicator's coordinates. */
    void onPositionDataProvide(List<PositionData> dataList);
}
