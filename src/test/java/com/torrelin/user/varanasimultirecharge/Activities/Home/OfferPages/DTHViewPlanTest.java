package com.torrelin.user.varanasimultirecharge.Activities.Home.OfferPages;

import static com.torrelin.user.varanasimultirecharge.Backend.started;
import static com.torrelin.user.varanasimultirecharge.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrelin.user.varanasimultirecharge.Activities.Home.RechargeActivity;
import com.torrelin.user.varanasimultirecharge.Backend;
import com.torrelin.user.varanasimultirecharge.R;

import java.util.Arrays;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DTHViewPlanTest {
    @ClassRule
    public static Backend backend = new Backend();

    private static final String PLANS = "{\"status\":1,\"records\":{\"Plan\":["
            + "{\"rs\":{\"1 MONTHS\":\"250\",\"3 MONTHS\":\"700\",\"6 MONTHS\":\"1350\",\"1 YEAR\":\"2600\"},\"desc\":\"All channels\",\"plan_name\":\"Gold\"},"
            + "{\"rs\":{\"1 MONTHS\":\"150\",\"3 MONTHS\":\"420\",\"6 MONTHS\":\"800\",\"1 YEAR\":\"1500\"},\"desc\":\"Hindi pack\",\"plan_name\":\"Silver\"}]}}";

    private DTHViewPlan activity;

    /** Opens the screen with the extras RechargeActivity hands it, and waits for its list. */
    private void open(int code, String body) throws InterruptedException {
        backend.code = code;
        backend.body = body;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DTHViewPlan.class);
        intent.putExtra("cat", "DTH").putExtra("id", "7").putExtra("number", "3012345678")
                .putExtra("opr_name", "Sun Direct").putExtra("circle", "Delhi");
        activity = Robolectric.buildActivity(DTHViewPlan.class, intent).setup().get();
        if (code == 200) {
            waitFor(() -> recycler().getAdapter() != null);
        }
    }

    private RecyclerView recycler() {
        return activity.findViewById(R.id.dthviewplan_rec);
    }

    private void click(int button) throws InterruptedException {
        RecyclerView.Adapter<?> before = recycler().getAdapter();
        activity.findViewById(button).performClick();
        waitFor(() -> recycler().getAdapter() != before);
    }

    /** Each row shown, as "amount|plan name|description". */
    private List<String> rows() {
        return Backend.rows(recycler(), R.id.amount, R.id.plan_name, R.id.description);
    }

    @Test
    public void listsMonthlyPrices() throws InterruptedException {
        open(200, PLANS);
        assertEquals("/web-services/mobile-url-go-new/offers/check-offer-plan?type=DTH&operator=7&number=3012345678", backend.lastUri);
        assertEquals(Arrays.asList("250|Gold|All channels", "150|Silver|Hindi pack"), rows());
    }

    @Test
    public void periodButtonsShowTheirOwnPrices() throws InterruptedException {
        open(200, PLANS);
        click(R.id.btn_3);
        assertEquals(Arrays.asList("700|Gold|All channels", "420|Silver|Hindi pack"), rows());
        click(R.id.btn_6);
        assertEquals(Arrays.asList("1350|Gold|All channels", "800|Silver|Hindi pack"), rows());
        click(R.id.btn_year);
        assertEquals(Arrays.asList("2600|Gold|All channels", "1500|Silver|Hindi pack"), rows());
        click(R.id.btn_1);
        assertEquals(Arrays.asList("250|Gold|All channels", "150|Silver|Hindi pack"), rows());
    }

    @Test
    public void noPlansShowsDialogWhoseOkClosesTheScreen() throws InterruptedException {
        for (String body : new String[] {"{\"status\":0}", "{\"status\":1,\"records\":{\"Plan\":[]}}"}) {
            open(200, body);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Plan not Available", ((TextView) dialog.findViewById(R.id.txt_message)).getText().toString());
            assertEquals(0, rows().size());
            dialog.findViewById(R.id.btn_ok).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void missingPriceOrNonJsonBodyGivesOneFallbackRow() throws InterruptedException {
        open(200, "{\"status\":1,\"records\":{\"Plan\":[{\"rs\":{\"3 MONTHS\":\"700\"},\"desc\":\"All channels\",\"plan_name\":\"Gold\"}]}}");
        assertEquals(Arrays.asList("||"), rows());
        click(R.id.btn_3);
        assertEquals(Arrays.asList("700|Gold|All channels"), rows());
        click(R.id.btn_6);
        assertEquals(Arrays.asList("34||"), rows());
        open(200, "<html>Server error</html>");
        assertEquals(Arrays.asList("||"), rows());
        click(R.id.btn_6);
        assertEquals(Arrays.asList("34||"), rows());
    }

    @Test
    public void httpErrorShowsConnectionToast() throws InterruptedException {
        open(500, "");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Internet Connection Problem !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowTapOpensRechargeForm() throws InterruptedException {
        open(200, PLANS);
        rows();
        recycler().getChildAt(1).performClick();
        assertEquals(Arrays.asList(RechargeActivity.class.getName(), "Sun Direct", "7", "DTH", "150", "3012345678", "Delhi"),
                started(activity, "oprname", "imgid", "category", "amt", "num", "circle"));
    }
}
