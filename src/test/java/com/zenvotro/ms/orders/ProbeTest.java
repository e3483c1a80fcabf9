package com.zenvotro.ms.orders;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotro.ms.AppTest;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.index.MainActivity;
import com.zenvotro.ms.activity.system.OrderManagementActivity;

import org.junit.Test;

public class ProbeTest extends AppTest {
    @Test
    public void probe() {
        MainActivity main = login();
        click(main, R.id.management_order);
        OrderManagementActivity om = follow(main, OrderManagementActivity.class);
        for (int i = 0; i < 30; i++) idle();
        for (Fragment f : om.getSupportFragmentManager().getFragments()) {
            RecyclerView rv = f.getView() == null ? null : f.getView().findViewById(R.id.mRecyclerView);
            System.out.println("PROBE " + f.getClass().getSimpleName() + " " + (rv == null ? "null" : rv.getAdapter().getItemCount() + " children " + rv.getChildCount()));
        }
    }
}
