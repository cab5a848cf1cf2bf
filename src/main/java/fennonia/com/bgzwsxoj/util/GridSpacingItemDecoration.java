/*
 * Gives RecyclerView items margins so that outer items get the configured edge values and
 * neighbours are separated by the horizontal or vertical spacing. getItemOffsets chooses a
 * vertical or horizontal list or grid from the layout manager and its span count. Each helper then
 * fills the Rect from the item's position and the adapter's item count. Within a line, the spacing
 * is split or distributed between neighbours so that the two offsets facing each other add up to
 * the full spacing.
 */
package fennonia.com.bgzwsxoj.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final int edgeTop;
    private final int edgeRight;
    private final int edgeBottom;
    private final int edgeLeft;

    public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing, int edgeLeft, int edgeTop, int edgeRight, int edgeBottom) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.edgeLeft = edgeLeft;
        this.edgeTop = edgeTop;
        this.edgeRight = edgeRight;
        this.edgeBottom = edgeBottom;
    }

    /**
     * Horizontal grids fill each column top to bottom with spanCount items. position / spanCount
     * gives the column and (position + 1) % spanCount gives the place within it. The first column
     * gets edgeLeft and the last gets edgeRight; other sides get half the horizontal spacing, so
     * two neighbours add up to the full spacing.
     */
    private void setHorizontalGridOffsets(Rect rect, int position, int itemCount, int spanCount) {
        int left;
        int top;
        int right;
        // Ceiling division: 7 items in 3 spans make 2 full columns plus a partial one, so
        // columnCount becomes 3.
        int columnCount = itemCount / spanCount;
        if (itemCount % spanCount != 0) {
            columnCount++;
        }
        int column = position / spanCount;
        // 1: first item of a column, 0: last item of a column
        int rowPlusOne = (position + 1) % spanCount;
        // With spanCount 3, positions 0, 1 and 2 give 1, 2 and 0. The top item gets edgeTop, later
        // items get verticalSpacing above them, and only the bottom item (value 0) gets edgeBottom
        // below.
        if (rowPlusOne == 1) {
            if (column == 0) {
                left = this.edgeLeft;
            } else {
                left = horizontalSpacing / 2;
            }
            top = this.edgeTop;
            if (column == columnCount - 1) {
                right = this.edgeRight;
            } else {
                right = horizontalSpacing / 2;
            }
        } else if (rowPlusOne != 0) {
            if (column == 0) {
                left = this.edgeLeft;
            } else {
                left = horizontalSpacing / 2;
            }
            top = verticalSpacing;
            if (column == columnCount - 1) {
                right = this.edgeRight;
            } else {
                right = horizontalSpacing / 2;
            }
        } else {
            rect.set(column == 0 ? this.edgeLeft : horizontalSpacing / 2, verticalSpacing, column == columnCount - 1 ? this.edgeRight : horizontalSpacing / 2, this.edgeBottom);
            return;
        }
        rect.set(left, top, right, 0);
    }

    /**
     * Single-row horizontal list: every item gets edgeTop and edgeBottom, the first gets edgeLeft,
     * the last gets edgeRight, and inner sides get half the horizontal spacing. A lone item takes
     * the first branch, so its right side gets half the spacing.
     */
    private void setHorizontalListOffsets(Rect rect, int position, int itemCount) {
        int left;
        int top;
        int right;
        if (position == 0) {
            left = this.edgeLeft;
            top = this.edgeTop;
            right = horizontalSpacing / 2;
        } else if (position == itemCount - 1) {
            left = horizontalSpacing / 2;
            top = this.edgeTop;
            right = this.edgeRight;
        } else {
            rect.set(horizontalSpacing / 2, this.edgeTop, horizontalSpacing / 2, this.edgeBottom);
            return;
        }
        rect.set(left, top, right, this.edgeBottom);
    }

    /**
     * Each item's left and right offsets always sum to offsetPerItem, so all columns keep equal
     * widths. Example: spanCount 3, edgeLeft and edgeRight 12, spacing 6. offsetPerItem is (24 +
     * 12) / 3 = 12 and the step is (12 - 24) / 2 = -6. Lefts are then 12, 6, 0 and rights 0, 6,
     * 12, which gives outer margins of 12 and gaps of 6. A spanCount of 1 never reaches here,
     * because getItemOffsets sends it to the list helper and spanCount - 1 is never zero.
     */
    private void setVerticalGridOffsets(Rect rect, int position, int itemCount, int spanCount) {
        // total horizontal offset each item receives so that all columns stay equally wide
        int offsetPerItem = ((this.edgeLeft + this.edgeRight) + (horizontalSpacing * (spanCount - 1))) / spanCount;
        int rowCount = itemCount / spanCount;
        if (itemCount % spanCount != 0) {
            rowCount++;
        }
        int row = position / spanCount;
        int left = (position % spanCount) * ((offsetPerItem - this.edgeRight - this.edgeLeft) / (spanCount - 1)) + this.edgeLeft;
        int right = offsetPerItem - left;
        // Later rows get no top offset because the row above already ends with verticalSpacing.
        // The last row takes edgeBottom instead, but the first-row check runs first.
        if (row == 0) {
            rect.set(left, this.edgeTop, right, this.verticalSpacing);
        } else {
            rect.set(left, 0, right, row == rowCount - 1 ? this.edgeBottom : this.verticalSpacing);
        }
    }

    /**
     * Vertical list: every item gets edgeLeft and edgeRight. The first item takes edgeTop, later
     * items take verticalSpacing above, and only the last takes edgeBottom. A single item takes
     * the first branch and gets no bottom offset.
     */
    private void setVerticalListOffsets(Rect rect, int position, int itemCount) {
        int left;
        int top;
        if (position == 0) {
            left = this.edgeLeft;
            top = this.edgeTop;
        } else if (position == itemCount - 1) {
            rect.set(this.edgeLeft, this.verticalSpacing, this.edgeRight, this.edgeBottom);
            return;
        } else {
            left = this.edgeLeft;
            top = this.verticalSpacing;
        }
        rect.set(left, top, this.edgeRight, 0);
    }

    @Override
    public void getItemOffsets(@androidx.annotation.NonNull Rect rect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int itemPosition = recyclerView.getChildAdapterPosition(view);
        // The total count from the adapter is what lets the helpers detect the last row, column or
        // item.
        int itemCount = recyclerView.getAdapter().getItemCount();
        // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested first or
        // grids would be treated as lists.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            int spanCount = gridLayoutManager.getSpanCount();
            if (gridLayoutManager.getOrientation() == RecyclerView.VERTICAL) {
                if (spanCount == 1) {
                    setVerticalListOffsets(rect, itemPosition, itemCount);
                } else {
                    setVerticalGridOffsets(rect, itemPosition, itemCount, spanCount);
                }
            } else if (gridLayoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
                if (spanCount == 1) {
                    setHorizontalListOffsets(rect, itemPosition, itemCount);
                } else {
                    setHorizontalGridOffsets(rect, itemPosition, itemCount, spanCount);
                }
            }
        } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (linearLayoutManager.getOrientation() == RecyclerView.VERTICAL) {
                setVerticalListOffsets(rect, itemPosition, itemCount);
            } else if (linearLayoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
                setHorizontalListOffsets(rect, itemPosition, itemCount);
            }
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            int spanCount = staggeredGridLayoutManager.getSpanCount();
            if (staggeredGridLayoutManager.getOrientation() == RecyclerView.VERTICAL) {
                if (spanCount == 1) {
                    setVerticalListOffsets(rect, itemPosition, itemCount);
                } else {
                    setVerticalGridOffsets(rect, itemPosition, itemCount, spanCount);
                }
            } else if (staggeredGridLayoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
                if (spanCount == 1) {
                    setHorizontalListOffsets(rect, itemPosition, itemCount);
                } else {
                    setHorizontalGridOffsets(rect, itemPosition, itemCount, spanCount);
                }
            }
        }
    }
}
