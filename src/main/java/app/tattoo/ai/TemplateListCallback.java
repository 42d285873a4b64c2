/*
 * Turns the template API result into two adapter lists: the groups for the tab row, and a flat
 * section list where each group's header is followed by its templates. items records the index of
 * each header. The first group becomes selected, and the loading dialog closes on both result and
 * error.
 */
package app.tattoo.ai;

import app.model3.TemplateSection;

import com.pelvelix.newprint.tattoo.TattooMaterialListFragment;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.TattooTemplateGroup;

import java.util.ArrayList;
import java.util.List;

public final class TemplateListCallback implements OnResultCallback {
    public final TattooMaterialListFragment fragment;

    public TemplateListCallback(TattooMaterialListFragment f) {
        fragment = f;
    }

    @Override
    public final void onResult(int code, Object data) {
        // A null result still clears items and passes null to the group adapter.
        List<TattooTemplateGroup> groups = (List)data;
        List<TemplateSection> sections = new ArrayList<>();
        TattooMaterialListFragment f = fragment;
        f.items.clear();
        if (groups != null) {
            for (TattooTemplateGroup g : groups) {
                // Stores the header's index before the header is added. For example, group A with
                // two templates and then group B give the indexes 0 and 3.
                f.items.add(sections.size());
                String name = g.getName();
                int id = g.getId();
                TemplateSection section = new TemplateSection();
                section.title = name;
                // The group id is stored in position, and MaterialScrollListener reads it back
                // from header sections.
                section.position = id;
                section.header = true;
                sections.add(section);

                if (g.getPaperlabel() != null) {
                    for (TattooTemplateGroup.TattooTemplate tmpl : g.getPaperlabel()) {
                        TemplateSection item = new TemplateSection();
                        item.template = tmpl;
                        item.header = false;
                        sections.add(item);
                    }
                }
            }
        }

        if (groups != null && groups.size() > 0) {
            // Set before the adapters receive their lists, so the first refresh already shows the
            // first group as selected.
            f.groupAdapter.selectedGroupId = ((TattooTemplateGroup)groups.get(0)).getId();
        }

        f.groupAdapter.setList(groups);
        f.templateAdapter.setList(sections);
        f.dismissLoadingDialog();
    }

    @Override
    public final void onError(int code, String msg) {
        fragment.dismissLoadingDialog();
    }
}
